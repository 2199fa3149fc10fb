// Stand-in for the Umeng union ad API and its listener types: every load answers "no ad".
package com.umeng.union.api;

import android.app.Activity;
import android.view.View;

import com.umeng.union.UMFloatingIconAD;
import com.umeng.union.UMUnionSdk;

/**
 * Loading ignores the activity and the config's slot id, which the real SDK uses to request an ad,
 * and never reaches onSuccess.
 */
public final class UMUnionApi {
    public void loadFloatingIconAd(Activity activity, UMAdConfig config, AdLoadListener<UMFloatingIconAD> listener) {
        UMUnionSdk.answerNoAd(AdType.FLOATING_ICON, listener);
    }

    public enum AdType {
        SPLASH, FLOATING_ICON
    }

    public interface AdLoadListener<T> {
        void onSuccess(AdType type, T ad);

        void onFailure(AdType type, String message);
    }

    public interface AdDisplay {
        void show(Activity activity);
    }

    public interface AdCloseListener {
        void onClosed(AdType type);
    }

    public interface AdEventListener {
        void onExposed();

        void onClicked(View view);

        void onError(int code, String message);
    }

    public interface SplashAdListener extends AdEventListener {
        void onDismissed();
    }

    public interface VideoPlayer {
        long getDuration();
    }

    public interface VideoListener {
        void onReady();

        void onStart();

        void onPause();

        void onCompleted();

        void onError(String message);
    }
}
