/*
 * Withdrawal kinds, each mapped to a fixed integer from 1 to 4.
 */
package com.yb.common.constant

/**
 * 提现类型，type 随提现请求发给服务器
 */
enum class WithdrawTypeEnum(val type: Int) {
    WITHDRAW(1),
    LIMITED_TIME_WITHDRAW(2),
    NEWBIE_WELFARE(3),
    CASH_TASK(4)
}
