/*
 * Hosts the splash screen, which is a bare FrameLayout. A SplashAdLoader observes the activity's
 * lifecycle and drives the ad work through the SplashCallback methods here. Those methods put
 * either SDK's splash ad into that container or move on to MainActivity.
 */
package com.brivevel.calculator.ad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.brivevel.calculator.base.BaseActivity;
import com.brivevel.calculator.home.MainActivity;
import com.brivevel.tailor.Logger;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.union.UMSplashAD;

import unnamed.SplashAdLoader;
import unnamed.SplashCallback;

/**
 * The launcher: shows a splash ad on a first launch when one loads, then goes on to the home
 * screen.
 */
public final class SplashActivity extends BaseActivity implements SplashCallback {
    private FrameLayout container;
    /**
     * Guards against a second navigation, so MainActivity is started and this screen finished only
     * once.
     */
    private boolean navigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        getLifecycle().addObserver(new SplashAdLoader(this));
    }

    @Override
    public void navigateNext() {
        // navigateNext may be called more than once, and later calls return here without starting
        // another MainActivity.
        if (navigated) {
            return;
        }
        navigated = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public TTAdNative getAdNative() {
        // Each call creates a new TTAdNative bound to this activity from the SDK's ad manager.
        return TTAdSdk.getAdManager().createAdNative(this);
    }

    @Override
    public void onAdReady() {
        Logger.i("splash ad ready");
    }

    @Override
    public void showCsjSplash(CSJSplashAd ad) {
        // Clears any earlier splash view so only one ad sits in the container.
        container.removeAllViews();
        container.addView(ad.getSplashView());
    }

    @Override
    public void showUmengSplash(UMSplashAD ad) {
        container.removeAllViews();
        ad.show(container);
    }
}
