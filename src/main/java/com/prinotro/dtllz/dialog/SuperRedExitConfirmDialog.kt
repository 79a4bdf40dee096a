/*
 * Shows the exit choices in a single-select list and passes the chosen option to a callback
 * supplied by the caller. The caller works through the ISuperRedExitConfirmDialog interface: it
 * sets the commit callback, supplies the options and shows the dialog. The confirm button starts
 * disabled, and the adapter's select listener enables it once an option is selected. The dialog
 * can be cancelled only when the debug service reports debug mode.
 */
package com.prinotro.dtllz.dialog

import android.content.Context
import android.view.ViewGroup
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.DialogSuperRedExitConfirmBinding
import com.prinotro.dtllz.databinding.ItemSuperRedExitConfirmOptionBinding
import com.yb.basic.base.BaseAppDialog
import com.yb.basic.base.BaseAppViewHolder
import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.callback.SelectManager
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder
import app.router.RouterServiceAccessor
import app.extensions.notifySelectionChanged
import app.extensions.selectItem

/**
 * 超级红退出确认弹窗，单选一个选项后提交
 */
class SuperRedExitConfirmDialog(
    context: Context,
) : BaseAppDialog<DialogSuperRedExitConfirmBinding>(
    context = context,
    dialogCancelable = RouterServiceAccessor.getDebugService().isDebugMode()
), ISuperRedExitConfirmDialog {

    override fun initData() {
    }

    override fun initView() {
        // Reading the adapter here creates it lazily on first access.
        binding.rvContent.adapter = adapter
        // 未选择选项前禁用确认按钮
        binding.ivOperation.isEnabled = false
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
        binding.ivOperation.setOnViewClickListener {
            // With no callback set, the confirm click does nothing and the dialog stays open.
            commitCallback?.let { callback ->
                val option = adapter.selectManager.getSelectedItem() as? ExitConfirmOptionEnum
                // If nothing is selected, the dialog stays open and no callback is made.
                if (null == option) return@setOnViewClickListener
                callback(option)
                // 关闭弹窗
                dismiss()
            }
        }
    }

    override fun dismissDialog() {
        // The isShowing checks make repeated dismissDialog and showDialog calls harmless.
        if (isShowing) {
            dismiss()
        }
    }

    override fun showDialog() {
        if (!isShowing) {
            show()
        }
    }

    override fun isDialogShowing(): Boolean {
        return isShowing
    }

    override fun showOptionsList(optionsList: List<ExitConfirmOptionEnum>, selectedOption: ExitConfirmOptionEnum?) {
        // This replaces the adapter's whole list with the given options.
        adapter.dataHolder.setDataList(optionsList)
    }

    /**
     * Stays null until setCommitCallback is called.
     */
    private var commitCallback: ((ExitConfirmOptionEnum) -> Unit)? = null

    override fun setCommitCallback(callback: (ExitConfirmOptionEnum) -> Unit) {
        this.commitCallback = callback
    }

    private val adapter by lazy { ExitConfirmAdapter() }

    inner class ViewHolder(parent: ViewGroup) : BaseAppViewHolder<ExitConfirmOptionEnum, ItemSuperRedExitConfirmOptionBinding>(
        parent, R.layout.item_super_red_exit_confirm_option
    ) {
        override fun onBindData(item: ExitConfirmOptionEnum, position: Int) {
            binding.tvOptionContent.text = when (item) {
                ExitConfirmOptionEnum.CANCEL -> getString(R.string.exit_confirm_cancel)
                ExitConfirmOptionEnum.CHANGE -> getString(R.string.exit_confirm_change)
                ExitConfirmOptionEnum.EXIT -> getString(R.string.exit_confirm_exit)
            }
        }

        override fun onItemSelectChanged(item: ExitConfirmOptionEnum, position: Int) {
            // The check icon reads its state from the select manager, so a deselected row is
            // cleared when it is notified.
            binding.ivCheckIcon.isSelected = adapter.selectManager.isSelected(item)
        }
    }

    inner class ExitConfirmAdapter : BaseRecyclerAdapter<ExitConfirmOptionEnum>() {

        init {
            selectManager.apply {
                // SINGLE mode is set before any click can reach selectItem.
                setSelectMode(SelectManager.SelectMode.SINGLE)
                // Each change re-renders the affected item; this listener only enables the button
                // and never disables it when an item is deselected.
                addOnSelectChangeListener { data, isSelect ->
                    notifySelectionChanged(data!!)
                    if (isSelect) {
                        binding.ivOperation.isEnabled = true
                    }
                }
            }
            // A row click routes the clicked item into the select manager, which triggers the
            // listener above.
            callbackHolder.addOnItemClickCallback { _, data, _ ->
                selectManager.selectItem(data)
            }
        }

        override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ExitConfirmOptionEnum> {
            return ViewHolder(parent)
        }
    }
}
