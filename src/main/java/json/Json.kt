package json

import com.google.gson.Gson

/**
 * The value as JSON (Gson); null gives "null".
 */
fun Any?.toJson(): String = Gson().toJson(this)
