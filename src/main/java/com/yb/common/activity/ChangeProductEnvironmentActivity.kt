/*
 * Lets the user choose between two server environments, 正式 and 测试, with two mutually exclusive
 * text views. The current environment is preselected. Confirming a choice, or resetting to 正式,
 * asks for confirmation in a dialog with the key phrases highlighted in red. After confirmation, a
 * coroutine clears preferences, stored data, database tables and the cache folder, records the new
 * environment flag and then ends the process. The choice only takes effect once the user reopens
 * the app.
 */
package com.yb.common.activity

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.util.DataStoreUtil
import com.yb.basic.util.SharedPreferencesUtil
import com.yb.common.constant.AppConstant
import com.yb.common.database.getAppDatabase
import com.yb.common.databinding.ActivityChangeProductEnvironmentBinding
import com.yb.common.dialog.CommonTipDialog
import com.misano.library.adapter.callback.SelectManager
import com.misano.library.utils.ActivityLifecycleManager
import com.misano.lib.ktx.widget.setOnViewClickListener
import app.extensions.selectItem
import util.ConditionUtil
import span.highlight
import select.SelectManagerBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 切换http类型页面
 */
class ChangeProductEnvironmentActivity : BaseAppActivity<ActivityChangeProductEnvironmentBinding>() {

    /**环境选项选择器*/
    private val selectManager by lazy {
        // SINGLE mode keeps at most one of the two views selected, and the callback mirrors the
        // selection onto each view's selected state so that it is drawn.
        SelectManagerBuilder().apply {
            setMode(SelectManager.SelectMode.SINGLE)
            setCallback { view, isSelected ->
                view.isSelected = isSelected
            }
        }
    }

    override fun initData() {
        // Preselects tvHttpRelease when AppConstant reports the product environment, and
        // tvHttpDebug otherwise.
        selectManager.selectItem(
            ConditionUtil.select(AppConstant.isProductEnvironment(), binding.tvHttpRelease, binding.tvHttpDebug)
        )
    }

    override fun initListener() {
        binding.tvHttpRelease.setOnViewClickListener { selectManager.selectItem(it) }
        binding.tvHttpDebug.setOnViewClickListener { selectManager.selectItem(it) }

        binding.ivOperationConfirm.setOnViewClickListener { onClickConfirm() }
        binding.ivOperationReset.setOnViewClickListener { onClickReset() }
    }

    override fun initView() {
        selectManager.setItems(listOf(binding.tvHttpRelease, binding.tvHttpDebug))
    }

    override val isStatusBarTextDark: Boolean
        get() = true

    private fun onClickConfirm() {
        // Anything other than the release view being selected, including no selection, counts as
        // 测试.
        val isRelease = selectManager.selectedView() == binding.tvHttpRelease
        val envText = ConditionUtil.select(isRelease, "正式", "测试")
        CommonTipDialog(
            activity,
            content = "是否确认切换${envText}环境？\n确认切换后将会关闭App，需要您重新打开App"
                .highlight(envText, Color.RED)
                .highlight("关闭App", Color.RED)
                .highlight("重新打开", Color.RED),
            confirmCallback = {
                lifecycleScope.launch {
                    clearData(isRelease)
                }
            }
        ).show()
    }

    private fun onClickReset() {
        // Reset always targets 正式 and ignores the current selection.
        val isRelease = true
        val envText = ConditionUtil.select(isRelease, "正式", "测试")
        CommonTipDialog(
            activity,
            content = "是否确认重置为${envText}环境？确认重置将会清空数据并关闭App！需要您重新打开App"
                .highlight(envText, Color.RED)
                .highlight("关闭App", Color.RED)
                .highlight("重新打开", Color.RED),
            confirmCallback = {
                lifecycleScope.launch {
                    clearData(isRelease)
                }
            }
        ).show()
    }

    /**
     * The order matters: the environment flag is written only after SharedPreferences, DataStore,
     * the database and the cache have been cleared, so the clearing steps cannot remove the new
     * value. The process is ended last.
     */
    private suspend fun clearData(isProductEnvironment: Boolean) {
        SharedPreferencesUtil.clearNow()
        DataStoreUtil.clearAll("KEY_ENVIRONMENT_FLAG")
        withContext(Dispatchers.IO) {
            // Clearing the tables runs on the IO dispatcher so that this work stays off the main
            // thread.
            getAppDatabase(this@ChangeProductEnvironmentActivity).clearAllTables()
        }
        deleteFolder(cacheDir)
        DataStoreUtil.setBoolean("KEY_ENVIRONMENT_FLAG", isProductEnvironment)
        killApp()
    }

    /**
     * Deletes the folder recursively, children first, because a directory can be deleted only once
     * it is empty. It returns false when the path is missing or is not a directory. The results of
     * deleting the children are ignored, so the return value reflects only the final delete of the
     * folder itself.
     */
    private fun deleteFolder(folder: File): Boolean {
        if (!folder.exists()) {
            return false
        }

        if (!folder.isDirectory) {
            return false
        }

        val files = folder.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    deleteFolder(file)
                } else {
                    file.delete()
                }
            }
        }
        return folder.delete()
    }

    /**
     * 杀掉App，重启才能生效
     */
    private fun killApp() {
        ActivityLifecycleManager.getInstance().finishAllActivity()
        // Ends the process after the activities are finished, so that the next launch starts fresh
        // with the new flag.
        System.exit(0)
    }
}
