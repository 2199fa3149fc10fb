/*
 * Loads a splash ad on first launch. It tries the CSJ mediation SDK first and the Umeng SDK as the
 * fallback, and asks SplashCallback either to show the ad or to move to the next screen. Loading
 * starts when onCreate registers with EventBus and a sticky AppEvent arrives. One timeout runnable
 * on a main-looper handler guards each attempt. The resumed flag tracks page visibility, so a
 * timeout that fires while the page is stopped defers navigation to the next onResume. onDestroy
 * unregisters, clears pending tasks and destroys both ads.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.brivevel.calculator.AppSettings;
import com.brivevel.tailor.Logger;
import com.umeng.union.UMSplashAD;
import com.umeng.union.UMUnionSdk;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动页广告加载辅助类。
 * <p>
 * 设计要点：
 * - 采用 Handler(Looper.getMainLooper()) 在主线程派发超时任务。
 * - 通过 {@link SplashCallback} 回调导航与展示行为。
 * - 生命周期管理：onResume/onStop 控制 resumed 状态；onDestroy 清理定时任务并销毁广告。
 * - 时间控制：穿山甲拉取超时 4s，总超时 5.5s；友盟拉取超时 4s。
 * <p>
 * 异常处理策略：
 * - 穿山甲拉取抛出异常或拉取失败则走友盟回退；广告关闭后跳转。
 *
 * 关联类：
 * - {@link SplashCallback}：负责跳转与广告展示。
 * - {@link PangleRequestInfo}：穿山甲开屏的兜底请求信息。
 * - {@link UmSplashListener}：友盟广告事件监听，含关闭回调。
 */
public final class SplashAdLoader implements AdLifecycleMarker, DefaultLifecycleObserver {
    public final SplashCallback callback;
    public CSJSplashAd splashAd;
    public UMSplashAD umSplashAd;

    /**
     * Set by onResume and cleared by onStop, and read by the timeout task.
     */
    public boolean resumed;
    /**
     * Set when the timeout fires while the page is not resumed, so the next onResume navigates.
     * Nothing in this class resets it.
     */
    public boolean showPending;

    public Handler handler;

    /**
     * One runnable is shared by both load attempts, so removeCallbacks on it cancels whichever
     * timeout is pending.
     */
    public final Runnable timeoutTask;

    public SplashAdLoader(SplashCallback cb) {
        this.callback = cb;
        this.handler = new Handler(Looper.getMainLooper());
        // 超时：页面可见时直接跳转，否则等到 onResume 再跳转
        this.timeoutTask = () -> {
            if (resumed) {
                callback.navigateNext();
            } else {
                showPending = true;
            }
        };
    }

    /**
     * These static accessors let UmSplashListener reach a loader's handler, timeout task and
     * callback.
     */
    public static final Handler getHandler(SplashAdLoader loader) {
        return loader.handler;
    }

    public static final Runnable getTimeoutTask(SplashAdLoader loader) {
        return loader.timeoutTask;
    }

    public static final SplashCallback getCallback(SplashAdLoader loader) {
        return loader.callback;
    }

    /**
     * The accepted image size equals the full screen, so a 1080x2400 screen asks for 1080x2400
     * creatives.
     */
    public final AdSlot createAdSlot() {
        // 使用 AppSettings 中的 Application 获取屏幕尺寸
        Application application = AppSettings.Companion.getInstance().getApplication();
        int width = DensityUtils.getScreenWidth(application);
        int height = DensityUtils.getScreenHeight(application);
        MediationAdSlot mediationSlot = createMediationSlot();
        return new AdSlot.Builder()
            .setCodeId("YOUR_CSJ_CODE_ID")
            .setImageAcceptedSize(width, height)
            .setMediationAdSlot(mediationSlot)
            .build();
    }

    /**
     * Sticky delivery means an AppEvent posted before registration still triggers a load once
     * onCreate registers.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public final void handleEvent(AppEvent en) {
        loadPangleSplash();
    }

    /**
     * PangleRequestInfo supplies the request that mediation uses when it falls back.
     */
    public final MediationAdSlot createMediationSlot() {
        return new MediationAdSlot.Builder()
            .setMuted(true)
            .setBidNotify(true)
            .setSplashPreLoad(true)
            .setSplashShakeButton(true)
            .setMediationSplashRequestInfo(new PangleRequestInfo())
            .build();
    }

    /**
     * Navigates straight on, with no ad, if this is not the first launch or clean mode is active.
     * Otherwise it arms a 5.5 s overall timeout (a 4 s load plus 1.5 s) and asks CSJ for a splash
     * with a 4 s load limit.
     */
    public final void loadPangleSplash() {
        var sets = AppSettings.Companion.getInstance();
        if (!sets.isFirstLaunch() || AdPolicyKt.isCleanModeActive()) {
            callback.navigateNext();
            return;
        }
        try {
            // Removing the task first keeps a repeated load from leaving two timeouts pending.
            handler.removeCallbacks(timeoutTask);

            TTAdNative ttAdNative = callback.getAdNative();
            handler.postDelayed(timeoutTask, 4_000 + 1_500);
            ttAdNative.loadSplashAd(createAdSlot(), new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    splashAd = ad;
                    if (ad == null) {
                        callback.navigateNext();
                    } else {
                        callback.onAdReady();
                        callback.showCsjSplash(ad);
                    }
                }

                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                    // Once the ad has loaded, the overall timeout is dropped, and from then on
                    // only the render callbacks move the page on.
                    handler.removeCallbacks(timeoutTask);
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    callback.navigateNext();
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    // 拉取失败走友盟兜底
                    loadUmengSplash();
                }
            }, 4000);
        } catch (Throwable ignore) {
            // A throw from getting the SDK, building the slot or starting the load also falls back
            // to Umeng.
            loadUmengSplash();
        }
    }

    // 友盟开屏广告拉取。
    public final void loadUmengSplash() {
        // Clears any CSJ timeout. A fresh 4 s timeout is armed at the end, once the Umeng load has
        // started.
        handler.removeCallbacks(timeoutTask);
        // Umeng fallback
        UMAdConfig cfg = new UMAdConfig.Builder()
            .setSlotId("YOUR_UMENG_SLOT_ID")
            .build();

        UMUnionSdk.loadSplashAd(cfg, new UMUnionApi.AdLoadListener<UMSplashAD>() {
            @Override
            public void onSuccess(UMUnionApi.AdType adType, UMSplashAD ad) {
                handler.removeCallbacks(timeoutTask);
                // Shake is disabled, and a video listener is attached only to video ads.
                // UmSplashListener navigates when the ad is dismissed, and a throw during setup or
                // showing navigates at once.
                if (ad != null) {
                    umSplashAd = ad;
                    try {
                        ad.disableShake();
                        if (ad.isVideo()) {
                            ad.setVideoListener(new UmVideoListener(ad));
                        }
                        ad.setAdEventListener(new UmSplashListener(SplashAdLoader.this));
                        callback.showUmengSplash(ad);
                    } catch (Throwable ignore) {
                        callback.navigateNext();
                    }
                }
            }

            @Override
            public void onFailure(UMUnionApi.AdType adType, String message) {
                Logger.i(message);
                // On failure the message is logged, the timeout is cancelled and the page
                // navigates on.
                handler.removeCallbacks(timeoutTask);
                callback.navigateNext();
            }
        }, 4000);
        handler.postDelayed(timeoutTask, 4_000);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Registering delivers any sticky AppEvent right away, which starts loading. A repeat
        // launch also navigates here.
        EventBus.getDefault().register(this);
        if (!AppSettings.Companion.getInstance().isFirstLaunch()) {
            callback.navigateNext();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        resumed = true;
        // A timeout that fired while the page was stopped is honored here.
        if (showPending) {
            callback.navigateNext();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        resumed = false;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback and message, which includes any armed
        // timeout.
        this.handler.removeCallbacksAndMessages(null);
        // Each ad is destroyed in its own try block, so a failure in one still lets the other be
        // destroyed. Exceptions are dropped.
        try {
            MediationSplashManager m = this.splashAd != null ? this.splashAd.getMediationManager() : null;
            if (m != null) {
                m.destroy();
            }
        } catch (Exception ignore) {
        }
        try {
            if (this.umSplashAd != null) {
                this.umSplashAd.destroy();
            }
        } catch (Exception ignore) {
        }
    }
}
