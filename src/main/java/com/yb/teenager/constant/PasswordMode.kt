/*
 * Lists the password page's three modes: set, confirm again, exit teenager mode.
 */
package com.yb.teenager.constant

/**
 * 密码页的模式：设置、再次输入确认、退出青少年模式
 */
enum class PasswordMode {
    SETTING,
    CONFIRMATION,
    EXIT
}
