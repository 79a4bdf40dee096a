package extras

import android.content.Intent
import android.os.Build

/**
 * Reads typed extras from an intent.
 */
object IntentExtrasHelper {

    /**
     * The enum stored under key as a Serializable extra, or defaultValue when there is none or it
     * is of another type.
     */
    @JvmStatic
    fun <E : Enum<E>> getEnumExtra(intent: Intent, key: String, type: Class<E>, defaultValue: E): E {
        // From API 33 the typed overload checks the class itself; older versions need the
        // isInstance check before the cast.
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, type)
        } else {
            @Suppress("DEPRECATION")
            type.cast(intent.getSerializableExtra(key)?.takeIf { type.isInstance(it) })
        }
        return value ?: defaultValue
    }
}
