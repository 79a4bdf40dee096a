/*
 * Persists key-value settings in a single Preferences DataStore named "AdSdkDataStore", reached
 * through the context that AppContextInit supplies. Each setter blocks its caller with runBlocking
 * until the edit is written, while getString suspends and reads one snapshot. putValue routes a
 * value to the matching typed setter, and setBean stores any other object as a JSON string that
 * getString can return.
 */
package com.yb.adx.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import appcontext.AppContextInit
import com.misano.lib.ktx.lazy.lazyMutableLists
import json.toJson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStoreUtil {
    /**
     * The preferencesDataStore delegate creates the store once and hands back that same instance
     * on later accesses, so every call through getDataStore works on one file.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "AdSdkDataStore")
    val scope = lazyMutableLists<Any>()

    suspend fun getString(key: String, def: String? = null): String? {
        // Keys are typed, so a value written by setInt under the same name is not seen here; a
        // missing key returns def, e.g. getString("k", "x") gives "x".
        return getDataStore().data.map { preferences -> preferences[stringPreferencesKey(key)] }.first() ?: def
    }

    // Picks the typed setter; anything else is stored as a JSON string.
    fun putValue(key: String, value: Any?) {
        when (value) {
            is Int -> setInt(key, value)
            is Float -> setFloat(key, value)
            is Long -> setLong(key, value)
            is Double -> setDouble(key, value)
            is Boolean -> setBoolean(key, value)
            is String -> setString(key, value)
            else -> setBean(key, value)
        }
    }

    fun setBean(key: String, value: Any?) {
        // runBlocking holds the calling thread until edit finishes, which lets these setters be
        // used from non-suspending code.
        runBlocking {
            getDataStore().edit {
                it[stringPreferencesKey(key)] = value.toJson()
            }
        }
    }

    fun setBoolean(key: String, value: Boolean) {
        runBlocking {
            getDataStore().edit {
                it[booleanPreferencesKey(key)] = value
            }
        }
    }

    fun setDouble(key: String, value: Double) {
        runBlocking {
            getDataStore().edit {
                it[doublePreferencesKey(key)] = value
            }
        }
    }

    fun setFloat(key: String, value: Float) {
        runBlocking {
            getDataStore().edit {
                it[floatPreferencesKey(key)] = value
            }
        }
    }

    fun setInt(key: String, value: Int) {
        runBlocking {
            getDataStore().edit {
                it[intPreferencesKey(key)] = value
            }
        }
    }

    fun setLong(key: String, value: Long) {
        runBlocking {
            getDataStore().edit {
                it[longPreferencesKey(key)] = value
            }
        }
    }

    fun setString(key: String, value: String) {
        runBlocking {
            getDataStore().edit {
                it[stringPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Every read and write goes through the context from AppContextInit.get().
     */
    private fun getDataStore(): DataStore<Preferences> {
        return AppContextInit.get().dataStore
    }
}
