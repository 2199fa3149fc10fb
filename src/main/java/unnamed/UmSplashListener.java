/*
 * Receives Umeng splash events for a SplashAdLoader. Exposure, clicks and errors are only logged,
 * and dismissal ends the splash by moving to the next screen.
 */
package unnamed;

import android.view.View;

import com.brivevel.tailor.Logger;
import com.umeng.union.api.UMUnionApi;

/**
 * 友盟开屏事件监听。
 */
public final class UmSplashListener implements UMUnionApi.SplashAdListener {
    public final SplashAdLoader loader;

    public UmSplashListener(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onExposed() {
        Logger.i("onAdExposed()");
    }

    @Override
    public void onClicked(View view) {
        Logger.i("onAdClicked()");
    }

    @Override
    public void onDismissed() {
        Logger.i("onAdDismissed()");
        // Cancelling the pending timeout first keeps it from firing after the page has already
        // navigated on dismissal.
        SplashAdLoader.getHandler(loader).removeCallbacks(SplashAdLoader.getTimeoutTask(loader));
        SplashAdLoader.getCallback(loader).navigateNext();
    }

    @Override
    public void onError(int code, String msg) {
        Logger.i("onError() code:" + code + " msg:" + msg);
    }
}
