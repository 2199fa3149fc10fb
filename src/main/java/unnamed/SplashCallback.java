package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.umeng.union.UMSplashAD;

/**
 * The splash screen's side of SplashAdLoader: navigation and showing a loaded ad.
 */
public interface SplashCallback {
    void navigateNext();

    TTAdNative getAdNative();

    void onAdReady();

    void showCsjSplash(CSJSplashAd ad);

    void showUmengSplash(UMSplashAD ad);
}
