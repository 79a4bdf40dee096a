package com.yb.common.constant

/**
 * 奖励类型；code 也是布局属性 app:rewardType 的取值
 */
enum class RewardTypeEnum(val code: Int) {
    /**
     * Layouts store these numbers, so changing a code breaks any layout that already uses it.
     */
    GOLD_COIN(1),
    MONEY(2)
}
