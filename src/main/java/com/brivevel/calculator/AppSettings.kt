package com.brivevel.calculator

import android.app.Application
import android.content.pm.PackageManager
import unnamed.ConfigHelper
import unnamed.PrefsStore

/**
 * The app's process-wide settings. The Application sets [application] first; the switches are kept
 * in the app's preferences.
 */
class AppSettings private constructor() {

    lateinit var application: Application

    /** The app's channel, from the manifest's UMENG_CHANNEL meta-data. */
    val channel: String
        get() = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""

    /** The user's ad switch, on by default. */
    var isAdEnabled: Boolean
        get() = PrefsStore.getInstance().getBoolean("ad_enabled", true)
        set(value) = PrefsStore.getInstance().putBoolean("ad_enabled", value)

    val isConfigReady: Boolean
        get() = ConfigHelper.isReady(application)

    /** True until the home screen has been shown once. */
    var isFirstLaunch: Boolean
        get() = PrefsStore.getInstance().getBoolean("first_launch", true)
        set(value) = PrefsStore.getInstance().putBoolean("first_launch", value)

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
