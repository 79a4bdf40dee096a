/*
 * Runs app-wide setup through androidx.startup: BasicInit with the Application, then
 * AppContextInit.
 */
package com.prinotro.dtllz.startUp

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.yb.basic.util.BasicInit

import appcontext.AppContextInit

class AppStartUp : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast requires the Context passed in to be the Application.
        BasicInit.init(context as Application)
        AppContextInit.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Has no prerequisite initializers.
        return emptyList()
    }
}
