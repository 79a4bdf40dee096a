package com.yb.adx.core

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.router.AdLoader

/**
 * Puts the native ad named by a dialog's adKey into the dialog's ad container, bound to the
 * dialog's lifecycle. A dialog without an adKey gets no ad.
 */
class DialogAdLoader : AdLoader {
    override fun loadAd(owner: LifecycleOwner, activity: Activity, container: ViewGroup, adKey: String?) {
        // A null adKey returns before the SDK is called. The result callback is ignored.
        AdSdkCore.showNativeAd(owner, activity, container, adKey ?: return) {}
    }
}
