/*
 * Shows a full-width permission prompt that the user leaves only through its buttons. The close
 * button just dismisses it, while the action button opens the system app details page and then
 * dismisses.
 */
package com.yb.red.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import app.ui.appPackageName
import com.yb.red.R
import com.yb.red.databinding.DialogPermissionTipBinding
import com.misano.lib.ktx.widget.setOnViewClickListener

/**
 * 权限提示弹窗
 */
class PermissionTipDialog(context: Context) : ComponentDialog(context, R.style.BaseDialogStyle) {

    /**
     * 布局
     */
    private val binding by lazy { DialogPermissionTipBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps cannot dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setContentView(binding.root)

        binding.run {

            setOnViewClickListener(ivClose) { dismiss() }

            //跳转应用详情设置页授予权限
            setOnViewClickListener(ivOperation) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI tells ACTION_APPLICATION_DETAILS_SETTINGS which app's details
                // page to open.
                intent.data = Uri.fromParts("package", appPackageName(), null)
                context.startActivity(intent)
                dismiss()
            }
        }
    }
}
