/*
 * Parses JSON through Gson into a class or a generic type, and hashes text to lowercase hex MD5; a
 * failure prints its trace and yields null or an empty string.
 */
package com.misano.lib.ktx.text

import com.google.gson.Gson
import java.security.MessageDigest
import com.google.gson.reflect.TypeToken

fun <T> String.fromJsonOrNull(clazz: Class<T>, gson: Gson = Gson()): T? {
    return try {
        gson.fromJson(this, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T> String.fromJsonTypeOrNull(typeToken: TypeToken<T>, gson: Gson = Gson()): T? {
    return try {
        gson.fromJson<T>(this, typeToken.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.toMD5(): String {
    return try {
        MessageDigest.getInstance("MD5").run {
            update(toByteArray(Charsets.UTF_8))
            // Each of the 16 digest bytes becomes two hex digits, giving 32 characters.
            digest().joinToString("") { "%02x".format(it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
