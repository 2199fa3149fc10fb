// Stand-in for a loaded Pangle (CSJ) splash ad; the stand-in loader never produces one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    View getSplashView();

    MediationSplashManager getMediationManager();
}
