/*
 * Collects a password of at least four characters in one edit field and uses it to switch teenager
 * mode, according to a PasswordMode read from the launching intent. Each text change lights the
 * four dot views by length, and once four or more characters are present, onPasswordInputComplete
 * acts on the current mode. In SETTING mode the first entry is saved, the field is cleared and the
 * mode moves to CONFIRMATION. A matching second entry then turns teenager mode on, while a
 * mismatch logs a message and clears the field. EXIT mode hands the entry straight to
 * TeenagerModeCore.turnOff, and updatePasswordMode refreshes the title, prompt and forgot-password
 * link whenever the mode is set.
 */
package com.yb.teenager.activity

import android.content.Intent
import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.didi.drouter.annotation.Router
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.initBackClickListener
import com.yb.teenager.R
import com.yb.teenager.constant.PasswordMode
import com.yb.teenager.core.TeenagerModeCore
import com.yb.teenager.databinding.ActivityTeenagerPasswordBinding
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.lib.ktx.widget.setTextAndMoveCursorToEnd
import com.yb.common.util.AppRouter
import intents.getSerializableOrDefault
import app.extensions.logMessage

@Router(path = "/teenager/password")
class TeenagerPasswordActivity : BaseAppActivity<ActivityTeenagerPasswordBinding>() {

    /**
     * Starts as SETTING and is replaced by parseIntent; afterwards only the SETTING branch changes
     * it, moving it to CONFIRMATION.
     */
    private var mode = PasswordMode.SETTING
    /**
     * Holds the SETTING-step entry so the CONFIRMATION step can compare against it; stays empty in
     * EXIT mode.
     */
    private var passwordFirstInputed = ""

    override val isStatusBarTextDark = true

    override fun onResume() {
        super.onResume()
        // Refocuses the field each time the screen returns to the foreground.
        binding.etPasswordInput.requestFocus()
    }

    override fun parseIntent(intent: Intent) {
        // Falls back to SETTING when the intent carries no mode under this key.
        mode = getSerializableOrDefault(intent, "KEY_PASSWORD_MODE", PasswordMode::class.java, PasswordMode.SETTING)
    }

    override fun initView() {
        binding.tvForgetPassword.paintFlags = binding.tvForgetPassword.paintFlags or UNDERLINE_TEXT_FLAG
    }

    override fun initData() {
        updatePasswordMode()
    }

    override fun initListener() {
        initBackClickListener()
        binding.tvForgetPassword.setOnViewClickListener { AppRouter.openFeedback() }
        binding.etPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { passwordString ->
                    binding.apply {
                        ivPassword1.isSelected = passwordString.length >= 1
                        ivPassword2.isSelected = passwordString.length >= 2
                        ivPassword3.isSelected = passwordString.length >= 3
                        ivPassword4.isSelected = passwordString.length >= 4
                    }
                    // Fires on every change while the length is four or more, so a fifth typed
                    // character would trigger completion again with the longer string.
                    if (passwordString.length >= 4) onPasswordInputComplete(passwordString)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 密码输入完成
     * @param password 输入的密码
     */
    private fun onPasswordInputComplete(password: String) {
        when (mode) {
            PasswordMode.SETTING -> {
                mode = PasswordMode.CONFIRMATION
                passwordFirstInputed = password
                binding.etPasswordInput.setTextAndMoveCursorToEnd("")
                updatePasswordMode()
            }

            PasswordMode.CONFIRMATION -> {
                if (passwordFirstInputed == password) TeenagerModeCore.turnOn(activity, password)
                else {
                    getString(R.string.teenager_password_inconsistent).logMessage()
                    // Clearing lets the user retry the confirmation against the same saved first
                    // entry.
                    binding.etPasswordInput.setTextAndMoveCursorToEnd("")
                }
            }

            PasswordMode.EXIT -> TeenagerModeCore.turnOff(activity, password)
        }
    }

    /**
     * 更新密码模式
     */
    private fun updatePasswordMode() {
        binding.apply {
            // Only EXIT shows a title; EXIT and CONFIRMATION share the confirmation prompt, and
            // the forgot-password link appears only in EXIT.
            tvTitle.text = if (mode == PasswordMode.EXIT) getString(R.string.teenager_password_title_exit) else ""
            tvPasswordMode.text = when (mode) {
                PasswordMode.SETTING -> getString(R.string.teenager_password_mode_setting)
                PasswordMode.EXIT, PasswordMode.CONFIRMATION -> getString(R.string.teenager_password_mode_confirmation)
            }
            tvForgetPassword.isVisible = mode == PasswordMode.EXIT
        }
    }
}
