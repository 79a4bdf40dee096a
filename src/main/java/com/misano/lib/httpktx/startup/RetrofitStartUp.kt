/*
 * Hands the application context to AppContextInit when androidx startup runs this initializer,
 * which declares no dependencies.
 */
package com.misano.lib.httpktx.startup

import android.content.Context
import androidx.startup.Initializer
import appcontext.AppContextInit

class RetrofitStartUp : Initializer<Unit> {
    override fun create(context: Context) {
        AppContextInit.init(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
