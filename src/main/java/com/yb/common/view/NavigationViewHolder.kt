/*
 * Binds one NavigationItem's icon and title into a tab cell. On each selection change it copies
 * the adapter's selection state onto the selected state of both views.
 */
package com.yb.common.view

import android.view.ViewGroup
import app.text.applyText
import com.yb.basic.base.BaseAppViewHolder
import com.yb.common.R
import com.yb.common.databinding.ItemBottomNavigationBinding

/**
 * @功能：底部导航栏ViewHolder
 */
class NavigationViewHolder(parent: ViewGroup) :
    BaseAppViewHolder<NavigationItem, ItemBottomNavigationBinding>(
        parent, R.layout.item_bottom_navigation
    ) {

    override fun onBindData(item: NavigationItem, position: Int) {
        binding.ivTabIcon.setImageResource(item.iconResId)
        binding.tvTabTitle.applyText(item.title)
    }

    override fun onItemSelectChanged(item: NavigationItem, position: Int) {
        // Reads the state from the manager, so the same call works for both the newly selected
        // item and the deselected one.
        val selected = adapter.selectManager.isSelected(item)
        binding.ivTabIcon.isSelected = selected
        binding.tvTabTitle.isSelected = selected
    }
}
