/*
 * The declared order is CANCEL, CHANGE, EXIT, which fixes the ordinals at 0, 1 and 2.
 */
package com.yb.red.constant

/**
 * 退出确认弹窗的选项：继续、换一个、退出
 */
enum class ExitConfirmOptionEnum {
    CANCEL,
    CHANGE,
    EXIT,
}
