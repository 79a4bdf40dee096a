/*
 * Passes answer, question and cash-task operations through to AnswerRepository, launching each
 * load in viewModelScope so it is cancelled along with the ViewModel. Each read of the flow
 * properties calls the repository again, and the load calls refresh what those flows carry.
 * showCashTaskDialog ties these together: it opens the task dialog and routes task clicks to the
 * super red dialog.
 */
package com.yb.answer.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.yb.answer.dialog.CashTaskDialog
import com.yb.answer.repository.AnswerRepository
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.util.AppSuperRedCore
import com.yb.common.viewmodel.BaseAppViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnswerViewModel(app: Application) : BaseAppViewModel(app) {
    private val repo: AnswerRepository by lazy { AnswerRepository() }

    /**
     * 答题
     */
    fun answer(activity: FragmentActivity, option: String): Job = viewModelScope.launch {
        repo.answer(activity, option)
    }

    /**
     * 获取赚钱列表
     */
    val cashTaskListFlow get() = repo.cashTaskListFlow()

    /**
     * 获取问题信息
     */
    val questionInfoFlow get() = repo.questionInfoFlow()

    /**
     * 加载赚钱列表
     */
    fun loadCashTaskList() {
        // Unlike loadQuestionInfo, this returns no Job, so callers cannot wait for or cancel the
        // load.
        viewModelScope.launch { repo.loadCashTaskList() }
    }

    /**
     * 加载问题信息
     */
    fun loadQuestionInfo(): Job = viewModelScope.launch {
        repo.loadQuestionInfo()
    }

    /**
     * 点击超级红包入口
     */
    fun onClickSuperRedEntrance(activity: FragmentActivity) {
        // 点击超级红包入口
        AppSuperRedCore.showLimitedSuperRedDialog(
            activity,
            SuperRedSceneEnum.LIMITED_TIME_WITHDRAW,
            "super001",
            WithdrawTypeEnum.LIMITED_TIME_WITHDRAW,
            "-1"
        )
    }

    /**
     * 显示赚钱任务弹窗
     */
    fun showCashTaskDialog(activity: FragmentActivity) {
        viewModelScope.launch {
            // Uses the cached list when it has items and otherwise loads it; an empty list
            // together with a null load result ends the coroutine without showing a dialog.
            val taskList = repo.cashTaskListFlow().value
                .takeIf { it.isNotEmpty() } ?: repo.loadCashTaskList() ?: return@launch
            CashTaskDialog(activity, taskList) {
                // Only available tasks open the super red dialog, but the task dialog closes in
                // every case.
                if (it.isAvailable) {
                    // 显示超级红包
                    AppSuperRedCore.showLimitedSuperRedDialog(
                        activity,
                        SuperRedSceneEnum.CASH_TASK,
                        "super001",
                        WithdrawTypeEnum.CASH_TASK,
                        it.cashTaskId.toString()
                    ) {
                        // Runs from the super red dialog's callback, so cashTaskListFlow is
                        // reloaded afterwards.
                        loadCashTaskList()
                    }
                }
            }.show()
        }
    }

}
