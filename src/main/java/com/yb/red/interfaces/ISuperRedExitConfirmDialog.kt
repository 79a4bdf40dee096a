package com.yb.red.interfaces

import com.yb.red.constant.ExitConfirmOptionEnum

/**
 * 退出前的确认弹窗接口。
 */
interface ISuperRedExitConfirmDialog : IDialog {

    /**
     * 显示退出确认弹窗，并设置退出确认列表。
     * @param optionsList 退出确认列表
     * @param selectedOption 默认选中项
     */
    fun showOptionsList(optionsList: List<ExitConfirmOptionEnum>, selectedOption: ExitConfirmOptionEnum? = null)

    /**
     * 设置结果提交回调
     * @param callback 提交回调，参数为 [ExitConfirmOptionEnum] 退出确认原因的选项。
     */
    fun setCommitCallback(callback: (ExitConfirmOptionEnum) -> Unit)
}
