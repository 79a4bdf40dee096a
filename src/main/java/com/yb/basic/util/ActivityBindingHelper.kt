/*
 * Creates view bindings by reflection. The binding class comes from a ViewBinding type argument
 * declared on the owner's class or one of its superclasses. bindingClass does that lookup, and the
 * Fragment, Activity, custom-view and ViewHolder entry points then call the class's static inflate
 * or bind through getMethod and invoke. Among these functions, only createBinding catches
 * NoSuchMethodException.
 */
package com.yb.basic.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 通过反射创建 ViewBinding：绑定类取自 owner 父类声明的泛型参数（第一个 ViewBinding 子类）
 */
object ActivityBindingHelper {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> bindingClass(owner: Any): Class<T> {
        // Starts at the runtime class, so subclasses of a generic base resolve too: for class
        // WebActivity : BaseActivity<ActivityWebBinding>(), the first pass reads
        // BaseActivity<ActivityWebBinding> and returns ActivityWebBinding.
        var type: Class<*>? = owner.javaClass
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.forEach {
                    // Type variables such as T are not Class instances and are skipped; the first
                    // ViewBinding subtype among the arguments wins.
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it as Class<T>
                }
            }
            // Only superclasses are walked, not implemented interfaces; reaching Any ends the loop
            // in the exception below.
            type = type.superclass
        }
        throw IllegalArgumentException("${owner.javaClass.name} declares no ViewBinding type argument")
    }

    /**
     * 调用绑定类的 inflate(LayoutInflater, ViewGroup?, Boolean)
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): T {
        val clazz = bindingClass<T>(owner)
        // javaPrimitiveType matches the boolean parameter, and the null receiver fits the static
        // inflate.
        return clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, attach) as T
    }

    /**
     * attach is false because the fragment hands this view back for its host to add.
     */
    fun <T : ViewBinding> Fragment.dataBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        inflateBinding(this, inflater, container, false)
}

/**
 * 调用绑定类的 inflate(LayoutInflater)
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> inflateBinding(activity: Activity): T {
    val clazz = ActivityBindingHelper.bindingClass<T>(activity)
    return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as T
}

/**
 * 把布局加进 view 自身；根为 merge 的绑定类只有 inflate(LayoutInflater, ViewGroup)
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> createBinding(view: ViewGroup): T {
    val clazz = ActivityBindingHelper.bindingClass<T>(view)
    val inflater = LayoutInflater.from(view.context)
    // NoSuchMethodException comes only from getMethod; an exception thrown inside inflate arrives
    // wrapped by invoke and is not caught here.
    return try {
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, view, true) as T
    } catch (e: NoSuchMethodException) {
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, view) as T
    }
}

/**
 * 调用绑定类的 bind(View)，绑定 holder 的 itemView
 */
@Suppress("UNCHECKED_CAST")
fun <R : ViewBinding> createHolderBinding(holder: RecyclerView.ViewHolder): R {
    val clazz = ActivityBindingHelper.bindingClass<R>(holder)
    // bind inflates nothing; it only resolves ids inside the existing itemView.
    return clazz.getMethod("bind", View::class.java).invoke(null, holder.itemView) as R
}
