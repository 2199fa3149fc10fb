/*
 * Builds the fallback splash request for the "pangle" network, with fixed slot and app ids and an
 * empty last argument.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

/**
 * 穿山甲开屏的兜底请求信息。
 */
public final class PangleRequestInfo  extends MediationSplashRequestInfo {
    public PangleRequestInfo() {
        super("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "");
    }
}
