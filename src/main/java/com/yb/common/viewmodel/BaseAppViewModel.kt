/*
 * Base for Application-scoped view models that also observe a lifecycle: string lookups go through
 * the Application, so no Activity context is needed.
 */
package com.yb.common.viewmodel

import android.app.Application
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class BaseAppViewModel(app: Application) : AndroidViewModel(app), DefaultLifecycleObserver {

    val TAG = javaClass.simpleName

    val app
        get() = getApplication<Application>()

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return app.getString(id, *formatArgs)
    }

    /**
     * Removes this model from the owner's observers on destroy; subclasses overriding it must call
     * super, or the destroyed owner keeps a reference to the model.
     */
    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    val viewModel: BaseAppViewModel
        get() = this
}
