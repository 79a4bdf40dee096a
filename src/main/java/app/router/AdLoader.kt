package app.router

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * Puts the native ad of adKey into a dialog's container, bound to the owner's lifecycle.
 */
interface AdLoader {
    /**
     * adKey may be null; SdkBootstrapper registers DialogAdLoader as the implementation.
     */
    fun loadAd(owner: LifecycleOwner, activity: Activity, container: ViewGroup, adKey: String?)
}
