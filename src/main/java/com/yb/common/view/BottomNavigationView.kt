/*
 * Shows a row of navigation tabs backed by a NavigationAdapter, with each registered
 * NavigationItem taking one grid column. Selection is held by the adapter's selectManager. The
 * listener added in init passes each newly selected item and its index to the callback set through
 * setOnNavigationSelectedCallback. Call setDefaultSelectedIndex before registerNavigationItem,
 * because registering is what applies that index.
 */
package com.yb.common.view

import android.content.Context
import android.util.AttributeSet
import app.extensions.selectItem
import com.yb.basic.base.BaseAppView
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.databinding.ViewBottomNavigationBinding
import com.misano.lib.ktx.widget.gridLayoutManager

/**
 * @功能：自定义底部导航栏
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAppView<ViewBottomNavigationBinding>(context, attrs, defStyleAttr) {

    /**
     * Grows with every registerNavigationItem call and is emptied only by clearNavigationItem; its
     * size sets the grid's column count.
     */
    private val itemList = arrayListOf<NavigationItem>()

    private var _defaultSelectedIndex = 0
    private val adapter: NavigationAdapter

    private var onNavigationSelectedCallback: ((item: NavigationItem, position: Int) -> Unit)? =
        null

    init {
        adapter = NavigationAdapter().also {
            it.selectManager.addOnSelectChangeListener { item, state ->
                if (!state) return@addOnSelectChangeListener
                // Deselection events return early above, so this runs only for a newly selected
                // item, with its position looked up in the adapter's current data.
                onNavigationSelectedCallback?.invoke(item, it.dataHolder.indexOf(item))
            }
        }
        binding.rvNavigation.adapter = adapter
    }

    /** 清空 */
    fun clearNavigationItem(): BottomNavigationView {
        itemList.clear()
        adapter.dataHolder.clearData()
        return this
    }

    /** 设置当前选中的主页 */
    var currentTab: NavigationTabEnum
        get() {
            // Needs an item to be selected; when none is, the !! throws a NullPointerException.
            val item = adapter.selectManager.selectedItem!!
            return item.tab
        }
        set(value) {
            // A tab with no registered item is ignored, and the selection stays as it was.
            val item = adapter.dataHolder.dataList.find { it.tab == value }
            item?.let {
                adapter.selectManager.selectItem(it)
            }
        }

    /** 注册主页 */
    fun registerNavigationItem(vararg items: NavigationItem): BottomNavigationView {
        itemList.addAll(items)
        // Items add up across calls: two calls with two items each give four items and spanCount
        // 4, so every tab shares one row.
        binding.rvNavigation.gridLayoutManager?.spanCount = itemList.size
        adapter.dataHolder.setDataList(itemList)
        // Applies the default index again after each registration, so a later
        // setDefaultSelectedIndex has no effect until the next registration.
        adapter.selectManager.setSelected(_defaultSelectedIndex, true)
        return this
    }

    /** 设置默认选中主页索引 */
    fun setDefaultSelectedIndex(index: Int): BottomNavigationView {
        _defaultSelectedIndex = index
        return this
    }

    /** 设置底部导航栏选择监听 */
    fun setOnNavigationSelectedCallback(callback: (item: NavigationItem, position: Int) -> Unit): BottomNavigationView {
        onNavigationSelectedCallback = callback
        // Reports the current selection at once, so a callback set after registration still learns
        // which tab starts selected.
        adapter.selectManager.selectedItem?.let {
            onNavigationSelectedCallback?.invoke(
                it, adapter.dataHolder.indexOf(it)
            )
        }
        return this
    }

}
