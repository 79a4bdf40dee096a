/*
 * Wraps one Preferences DataStore, reached through the application context, to read and write
 * booleans, strings and JSON-serialized objects by string key. Suspend getters read a single
 * snapshot with first(), while the Flow getters keep emitting as the store changes. The setters
 * block the calling thread until their edit completes. Keys passed to registerKeys are skipped by
 * clearAll.
 */
package com.yb.basic.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.yb.basic.R
import com.misano.lib.ktx.lazy.lazyMutableLists
import com.misano.lib.ktx.text.fromJsonOrNull
import json.toJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import appcontext.AppContextInit

object DataStoreUtil {

    val instance: DataStoreUtil
        get() = this

    /**
     * The file name is the app_name string plus "DataStore", and the preferencesDataStore delegate
     * keeps one instance per process, so every Context receiver reaches the same store.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = getAppString(R.string.app_name) + "DataStore")

    /**
     * 已注册的KEY不再在[clearAll]时被删除
     */
    private val registeredKeys by lazyMutableLists<String>()

    fun registerKeys(vararg keys: String) {
        keys.forEach {
            // Checking membership first means registering the same key twice still leaves one
            // entry.
            if (it !in registeredKeys) {
                registeredKeys.add(it)
            }
        }
    }

    /**
     * 获取数据存储的[DataStore]
     */
    fun getDataStore2(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * 获取默认的数据存储操作工具
     * 应尽量调用此方法而非[getDataStore2]。
     */
    fun getDefaultDataStore(): DataStore<Preferences> {
        return getDataStore2(AppContextInit.get())
    }

    /**
     * 清理除指定KEY外的值
     */
    suspend fun clearAll(vararg
                         /**
                          * 本次不需要清理数据的KEY组
                          */
                         exceptKeys: String
    ) {
        // The entries are copied with toList before any remove call.
        getDefaultDataStore().edit { preferences ->
            preferences.asMap().entries.toList().forEach {
                /**
                 * 过滤不需要清空的数据
                 */
                it.key.name.apply {
                    // A key is removed only when it is in neither exceptKeys nor registeredKeys;
                    // with "token" registered and exceptKeys "theme", both stay and every other
                    // key is removed.
                    if (this !in exceptKeys && this !in registeredKeys) {
                        preferences.remove(it.key)
                    }
                }
            }
        }
    }

    suspend fun <T> getBean(key: String, clazz: Class<T>): T? {
        val string = getString(key)
        // A missing key returns null without parsing.
        return string?.let { it.fromJsonOrNull(clazz) }
    }

    fun <T> getBeanFlow(key: String, clazz: Class<T>, defaultValue: T?): Flow<T?> {
        return getDefaultDataStore().data.map {
            // defaultValue is used both when the key is absent and when parsing yields null.
            it[stringPreferencesKey(key)]?.let { it.fromJsonOrNull(clazz) } ?: defaultValue
        }
    }

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getDefaultDataStore().data.map {
            it[booleanPreferencesKey(key)]
        }.first() ?: defaultValue

    fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> = getDefaultDataStore().data.map {
        it[booleanPreferencesKey(key)] ?: defaultValue
    }

    suspend fun getString(key: String, defaultValue: String? = null): String? = getDefaultDataStore().data.map {
        it[stringPreferencesKey(key)]
    }.first() ?: defaultValue


    /**
     * The value is stored as its JSON string under a string key, which is why getBean and
     * getBeanFlow read it with stringPreferencesKey.
     */
    fun setBean(key: String, value: Any?) {
        // runBlocking holds the caller until the write finishes, including on the main thread.
        runBlocking {
            getDefaultDataStore().edit {
                it[stringPreferencesKey(key)] = value.toJson()
            }

        }
    }

    fun setBoolean(key: String, value: Boolean) {
        runBlocking {
            getDefaultDataStore().edit { it[booleanPreferencesKey(key)] = value }
        }
    }
}
