/*
 * Logs the playback events of one Umeng splash video ad. The stored ad is read only to report the
 * video's duration when playback is ready.
 */
package unnamed;

import com.brivevel.tailor.Logger;
import com.umeng.union.UMSplashAD;
import com.umeng.union.api.UMUnionApi;

/**
 * 友盟视频广告监听。
 */
public final class UmVideoListener implements UMUnionApi.VideoListener {
    // ad holder
    public final UMSplashAD ad;

    public UmVideoListener(UMSplashAD ad) {
        this.ad = ad;
    }

    @Override
    public void onReady() {
        Logger.i("onVideoReady() video duration：" + ad.getVideoPlayer().getDuration());
    }

    @Override
    public void onStart() {
        Logger.i("onVideoPlay()");
    }

    @Override
    public void onPause() {
        Logger.i("onVideoPause()");
    }

    @Override
    public void onCompleted() {
        Logger.i("onVideoCompleted()");
    }

    @Override
    public void onError(String s) {
        // This only logs, so a video error does not change navigation in SplashAdLoader.
        Logger.i("onVideoError() msg:" + s);
    }
}
