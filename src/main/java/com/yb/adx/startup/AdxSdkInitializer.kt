/*
 * Runs at app startup through AndroidX App Startup: it hands the Application to ServiceLocator,
 * then loads the msaoaidsec native library.
 */
package com.yb.adx.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import router.ServiceLocator

/**
 * SDK初始化。
 */
class AdxSdkInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ServiceLocator.init(context as Application)
        System.loadLibrary("msaoaidsec")
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
