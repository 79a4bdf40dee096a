/*
 * Keeps one application context for code that has none at hand. getContext returns null until init
 * has run, while get and the resource helpers throw IllegalStateException in that state.
 */
package appcontext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Holds the application context, set once by the startup initializers.
 */
object AppContextInit {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Prefers the application context so no Activity is held, and falls back to the given
        // context when that is null.
        this.context = context.applicationContext ?: context
    }

    /**
     * Null until init has run.
     */
    @JvmStatic
    fun getContext(): Context? = context

    @JvmStatic
    fun get(): Context = context ?: throw IllegalStateException("AppContextInit.init() has not run")

    @JvmStatic
    fun getString(@StringRes resId: Int): String = get().getString(resId)

    @JvmStatic
    fun resolveColor(@ColorRes resId: Int): Int = ContextCompat.getColor(get(), resId)
}
