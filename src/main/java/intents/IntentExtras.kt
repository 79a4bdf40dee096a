/*
 * Type-checked Serializable extra read with a fallback.
 */
package intents

import android.content.Intent
import java.io.Serializable

/**
 * intent 中 key 对应的 Serializable 值，没有或类型不符时返回 default
 */
fun <T : Serializable> getSerializableOrDefault(intent: Intent?, key: String, clazz: Class<T>, default: T): T {
    @Suppress("DEPRECATION")
    val value = intent?.getSerializableExtra(key)
    // isInstance is false for null, which covers a null intent or a missing key.
    return if (clazz.isInstance(value)) clazz.cast(value)!! else default
}
