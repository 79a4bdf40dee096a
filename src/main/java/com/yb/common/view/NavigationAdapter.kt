/*
 * Binds NavigationItem rows to NavigationViewHolder and keeps a single selection: a click selects
 * the item through the select manager, whose listener then passes that item to
 * notifySelectionChanged.
 */
package com.yb.common.view

import android.view.View
import android.view.ViewGroup
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.callback.SelectManager
import app.extensions.notifySelectionChanged

class NavigationAdapter : BaseRecyclerAdapter<NavigationItem>() {

    init {
        selectManager.apply {
            selectMode = SelectManager.SelectMode.SINGLE
            // The selected flag is ignored, so notifySelectionChanged runs for every callback,
            // whether the item gained or lost selection.
            onItemSelectListener = { item, selected ->
                notifySelectionChanged(item!!)
            }
        }
        // Passing true marks the clicked item as selected.
        callbackHolder.onItemClickListener = { view, item, position ->
            selectManager.selectItem(item, true)
        }
    }

    override fun onCreateVHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder =
        NavigationViewHolder(parent)

}
