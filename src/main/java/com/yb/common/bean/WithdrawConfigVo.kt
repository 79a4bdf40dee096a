package com.yb.common.bean

import com.yb.common.constant.RewardTypeEnum
import java.io.Serializable

/**
 * 提现页配置：今日的任务进度以及金币、现金两类提现档位
 *
 * @property dailyRightAnswerNum 今日答对题数
 * @property todayVideoNum 今日观看激励视频次数
 * @property completeSuperRedNum 已完成的超级红包次数
 * @property needClock 提现前需要完成每日打卡（看打卡视频）
 * @property completeClockNum 今日已打卡次数
 * @property requireClockNum 每日需要打卡的次数
 * @property coinExchangeRate 多少金币折合 1 元，0 为不展示折合金额
 */
data class WithdrawConfigVo(
    val dailyRightAnswerNum: Int = 0,
    val todayVideoNum: Int = 0,
    val completeSuperRedNum: Int = 0,
    val needClock: Boolean = false,
    val completeClockNum: Int = 0,
    val requireClockNum: Int = 0,
    val coinExchangeRate: Int = 0,
    val coinTypeConfigList: List<WithdrawTapVo> = emptyList(),
    val moneyTypeConfigList: List<WithdrawTapVo> = emptyList()
) : Serializable {

    /**
     * With requireClockNum 0 this is always true; 2 done of 3 required is false.
     */
    fun isClockComplete(): Boolean = completeClockNum >= requireClockNum

    /**
     * Returns a copy and leaves this instance unchanged, so the caller must store the result.
     */
    fun increaseSuperRedNum(): WithdrawConfigVo = copy(completeSuperRedNum = completeSuperRedNum + 1)

    fun increaseDailyAnswerCorrectNum(): WithdrawConfigVo = copy(dailyRightAnswerNum = dailyRightAnswerNum + 1)
}

/**
 * 一个提现档位；所需数量为 0 的条件不要求
 *
 * @property type 货币类型，取 [RewardTypeEnum.code]
 * @property withdrawAmount 到账金额（分）
 * @property label 档位角标文字，空为不展示
 * @property opportunityNum 该档今日剩余的提现次数
 * @property requireCurrencyNum 需要的金币数，现金档为余额（分）
 */
data class WithdrawTapVo(
    val id: Int = 0,
    val type: Int = RewardTypeEnum.GOLD_COIN.code,
    val withdrawAmount: Int = 0,
    val label: String = "",
    val opportunityNum: Int = 0,
    val requireCurrencyNum: Int = 0,
    val requireTodayAnswerNum: Int = 0,
    val requireTodayVideoNum: Int = 0,
    val requireSuperRedNum: Int = 0,
    val requireLevelNum: Int = 0
) : Serializable {
    val isGoldCoinType: Boolean get() = type == RewardTypeEnum.GOLD_COIN.code
    /**
     * A tier with no remaining chances today cannot be withdrawn.
     */
    val hasOpportunity: Boolean get() = opportunityNum > 0
    /**
     * Each required amount of 0 means that condition is not required, so these flags are false.
     */
    val hasCurrencyCondition: Boolean get() = requireCurrencyNum > 0
    val hasAnswerNumCondition: Boolean get() = requireTodayAnswerNum > 0
    val hasVideoAdNumCondition: Boolean get() = requireTodayVideoNum > 0
    val hasSuperRedNumCondition: Boolean get() = requireSuperRedNum > 0
    val hasLevelCondition: Boolean get() = requireLevelNum > 0
}

/**
 * 规则说明（富文本）
 */
data class RuleContentVo(val rule: String = "") : Serializable
