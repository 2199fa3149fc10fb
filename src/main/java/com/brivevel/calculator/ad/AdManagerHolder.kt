package com.brivevel.calculator.ad

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the ad SDK with the app's config.
 */
class AdManagerHolder {
    companion object {
        fun init(application: Application) {
            TTAdSdk.init(application, TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").build())
        }
    }
}
