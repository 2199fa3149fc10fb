// Stand-in for the Umeng union ad SDK, which is not served here: no ad server is reachable, so
// every ad request answers "no ad" through its failure callback, after the call returns.
package com.umeng.union;

import android.os.Handler;
import android.os.Looper;

import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

import java.util.ArrayList;
import java.util.List;

public final class UMUnionSdk {
    private static final UMUnionApi API = new UMUnionApi();
    private static final List<Class<?>> adBlacklist = new ArrayList<>();

    public static UMUnionApi getApi() {
        return API;
    }

    public static void loadSplashAd(UMAdConfig config, UMUnionApi.AdLoadListener<UMSplashAD> listener, int timeoutMs) {
        answerNoAd(UMUnionApi.AdType.SPLASH, listener);
    }

    public static void setAdBlacklist(List<Class<?>> activities) {
        adBlacklist.clear();
        adBlacklist.addAll(activities);
    }

    public static void answerNoAd(UMUnionApi.AdType type, UMUnionApi.AdLoadListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(type, "no ad"));
    }
}
