/*
 * Holds one navigation tab's enum key, icon resource and optional title, printed under the
 * BottomNavigationItem label.
 */
package com.yb.common.view

import com.yb.common.constant.NavigationTabEnum

/**
 * 导航栏的Item;
 */
data class NavigationItem(

    val tab: NavigationTabEnum,
    val iconResId: Int,
    val title: String?,

) {
    override fun toString(): String =
        "BottomNavigationItem(tab=$tab, iconResId=$iconResId, title=$title)"
}
