// Stand-in for a loaded Umeng splash ad; the stand-in SDK never produces one.
package com.umeng.union;

import android.view.ViewGroup;

import com.umeng.union.api.UMUnionApi;

public interface UMSplashAD extends UMUnionApi.AdDisplay {
    void show(ViewGroup container);

    void disableShake();

    boolean isVideo();

    UMUnionApi.VideoPlayer getVideoPlayer();

    void setVideoListener(UMUnionApi.VideoListener listener);

    void setAdEventListener(UMUnionApi.SplashAdListener listener);

    void destroy();
}
