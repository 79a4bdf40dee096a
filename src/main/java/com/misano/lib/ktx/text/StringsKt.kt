package com.misano.lib.ktx.text

import com.google.gson.Gson
import java.security.MessageDigest
import v3.a_2

/**
 * Any parse failure is logged and turned into null, so null covers both bad JSON and a JSON null.
 */
fun String.fromJsonOrNull(clazz: Class<*>, gson: Gson = Gson()): Any? {
    return try {
        gson.fromJson(this, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T> String.fromJsonTypeOrNull(typeToken: a_2<T>, gson: Gson = Gson()): T? {
    return try {
        gson.fromJson<T>(this, typeToken.e())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * On failure this yields an empty string, never a partial hash; success is 32 lowercase hex
 * characters.
 */
fun String.toMD5(): String {
    return try {
        MessageDigest.getInstance("MD5").run {
            update(toByteArray(Charsets.UTF_8))
            digest().joinToString("") { "%02x".format(it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
