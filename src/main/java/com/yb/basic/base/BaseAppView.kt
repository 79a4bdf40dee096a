/*
 * A ConstraintLayout base for custom views that holds a binding of type T and observes a
 * lifecycle. When that lifecycle is destroyed, the view unregisters itself as an observer.
 */
package com.yb.basic.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.yb.basic.util.createBinding

/**
 * 自定义View基类
 *
 * @param context 上下文环境
 * @param attrs 自定义属性集，默认为空
 * @param defStyleAttr 默认样式属性ID，默认为0
 */
@SuppressLint("Recycle")
open class BaseAppView<T : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Built once while the view is constructed, so it exists before any subclass property
     * initializer runs. createBinding is passed this view.
     */
    private val _binding: T = createBinding(this)
    val binding: T get() = _binding

    /**
     * View销毁回调方法，当View生命周期销毁时调用此方法，并移除生命周期观察者
     *
     * @param owner 生命周期拥有者
     */
    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }


}
