package com.brivevel.calculator;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdPolicyKt;
import unnamed.AppEvent;

/**
 * The app's Application (the manifest names it): sets up AppSettings and the ads, then posts the
 * sticky AppEvent that the splash screen's ad loader waits for.
 */
public final class CalculatorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.Companion.getInstance().setApplication(this);
        AdPolicyKt.initAdsIfAllowed();
        EventBus.getDefault().postSticky(new AppEvent());
    }
}
