/*
 * Wraps one private SharedPreferences file named by the app_name string and opened lazily. Writes
 * use apply(), which persists in the background. The exception is clearNow: it commits on
 * Dispatchers.IO, so a caller resumes only after the clear has been written.
 */
package com.yb.basic.util

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextInit
import com.yb.basic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SharedPreferencesUtil {

    /**
     * Resolved when the object initializes, so AppContextInit must already return a context before
     * any member is used.
     */
    val appName = getAppString(R.string.app_name)

    val prefs: SharedPreferences by lazy {
        AppContextInit.get().getSharedPreferences(appName, Context.MODE_PRIVATE)
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    suspend fun clearNow() {
        withContext(Dispatchers.IO) {
            prefs.edit().clear().commit()
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return prefs.getLong(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

}
