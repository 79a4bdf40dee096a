/*
 * Shows cash tasks in a dialog, one row per task, each with its reward, title, progress and an
 * action button. The lazily built adapter is filled from taskList in initData and attached to the
 * list in initView. Tapping a row's button hands that task to taskClick and then closes the
 * dialog.
 */
package com.yb.answer.dialog

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.yb.answer.R
import com.yb.answer.bean.CashTaskVo
import com.yb.answer.databinding.DialogCashTaskBinding
import com.yb.answer.databinding.ItemCashTaskListBinding
import com.yb.basic.base.BaseAppDialog
import com.yb.basic.base.BaseAppViewHolder
import com.yb.common.interfaces.UserInfoProvider
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.adapter.BaseRecyclerAdapter
import com.misano.library.adapter.viewholder.base.BaseRecyclerViewHolder
import span.applySpan

/**
 * 赚钱任务弹窗
 */
class CashTaskDialog(
    context: Context,
    private val taskList: List<CashTaskVo>,
    val taskClick: (CashTaskVo) -> Unit
) : BaseAppDialog<DialogCashTaskBinding>(context) {
    /**
     * Because of by lazy, initData and initView share one adapter instance whichever of them runs
     * first.
     */
    private val adapter: TaskListAdapter by lazy { TaskListAdapter() }

    override fun initData() {
        // 加载数据
        adapter.dataHolder.setDataList(taskList)
    }

    override fun initListener() {
        binding.ivClose.setOnViewClickListener {
            dismiss()
        }
    }

    override fun initView() {
        binding.rvContent.adapter = adapter
    }

    inner class TaskListAdapter : BaseRecyclerAdapter<CashTaskVo>() {
        override fun onCreateVHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CashTaskVo> =
            ViewHolder(parent)

    }

    inner class ViewHolder(parent: ViewGroup) :
        BaseAppViewHolder<CashTaskVo, ItemCashTaskListBinding>(parent, R.layout.item_cash_task_list) {

        override fun onBindData(item: CashTaskVo, position: Int) {
            binding.apply {
                tvRewardNum.text = "${item.rewardCash}元"
                tvTitle.text = getString(R.string.cash_task_item_title, item.requireRightAnswer)
                // A received task disables both views, while isSelected separately marks
                // availability, so their drawable states combine the two flags.
                ivOperation.isEnabled = !item.isReceived
                ivOperation.isSelected = item.isAvailable
                tvOperation.isEnabled = !item.isReceived
                tvOperation.isSelected = item.isAvailable
                // The order matters here: a task that is both received and available shows the
                // complete text.
                tvOperation.text = when {
                    item.isReceived -> getString(R.string.cash_task_item_operation_complete)
                    item.isAvailable -> getString(R.string.cash_task_item_operation_available)
                    else -> getString(R.string.cash_task_item_operation_todo)
                }

                pbProgress.max = item.requireRightAnswer
                // Reset to 0 because rows are recycled; otherwise a row could keep the previous
                // task's progress.
                pbProgress.progress = 0
                // Only the first task not yet received shows the current progress
                val currentTask = taskList.firstOrNull { !it.isReceived }
                // Example: with three tasks where only the first is received, the second row shows
                // the user's total right answers and the third stays at 0.
                if (currentTask == item) {
                    // ProgressBar clamps progress to max, so a total of 12 against a requirement
                    // of 10 reads back as 10.
                    pbProgress.progress = UserInfoProvider.getInstance().getTotalRightAnswer()
                }
                // Built from the bar's values after clamping, so the label then shows 10/10, with
                // the progress number given to applySpan together with a red foreground span.
                tvProgress.text =
                    "${pbProgress.progress}/${pbProgress.max}".applySpan(
                        ForegroundColorSpan(Color.parseColor("#EA0000")),
                        pbProgress.progress.toString()
                    )

                ivOperation.setOnViewClickListener {
                    // The callback runs before dismiss, whatever state the task is in.
                    taskClick(item)
                    dismiss()
                }
            }
        }
    }
}
