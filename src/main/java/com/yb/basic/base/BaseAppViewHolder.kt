/*
 * A base recycler view holder for items of type T, with a binding of type R and a helper that
 * formats string resources through the item view's context.
 */
package com.yb.basic.base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.yb.basic.util.createHolderBinding
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder

abstract class BaseAppViewHolder<T, out R : ViewBinding>(
    parent: ViewGroup, @LayoutRes layoutRes: Int
) : com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder<T>(parent, layoutRes) {

    /**
     * Binding
     */
    private val _binding by lazy {
        // Created on the first read of binding rather than in the constructor, from this holder.
        createHolderBinding<R>(this)
    }
    val binding: R get() = _binding

    fun getString(@StringRes resId: Int, vararg arg: Any): String {
        return itemView.context.getString(resId, *arg)
    }

    override fun onInit() {

    }

}
