/*
 * Keeps one shared SDK configuration in the static instance. init stores the app info only when it
 * has a non-empty app key and redirect URL. getAppInfo calls checkInitialized, which reports
 * through SdkErrors until init has succeeded.
 */
package unnamed;

import android.text.TextUtils;

public class BdSdk {
    public AppInfo appInfo;
    public static BdSdk instance = new BdSdk();
    public boolean initialized = false;

    public static void checkInitialized() {
        if (!instance.initialized) {
            SdkErrors.report("bd sdk was not initall! please use: BdSdk.init() in your app Application or your main Activity. " +
                    "when you want to use bd sdk function, make sure call BdSdk.init() before this function");
        }
    }

    public static void init(AppInfo tmpAppInfo) {
        // After a valid app info is stored, later init calls are ignored, so the first one stays;
        // an invalid one leaves the SDK uninitialized and init can be called again.
        if (!instance.initialized) {
            if (tmpAppInfo == null || TextUtils.isEmpty(tmpAppInfo.getAppKey()) ||
                    TextUtils.isEmpty(tmpAppInfo.getRedirectUrl())) {
                SdkErrors.report("please set right app info (appKey,redirect");
            } else {
                instance.appInfo = tmpAppInfo;
                instance.initialized = true;
            }
        }
    }

    public static AppInfo getAppInfo() {
        checkInitialized();
        return instance.appInfo;
    }
}
