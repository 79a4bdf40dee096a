/*
 * Bottom tabs of the main page; the entries carry no data beyond their names and declaration
 * order.
 */
package com.yb.common.constant

/**
 * 主页底部导航的页签
 */
enum class NavigationTabEnum {
    ANSWER,
    TASK,
    WITHDRAW,
    MINE
}
