package com.yb.common.bean

import java.io.Serializable

/**
 * 全局配置接口的数据；globalConfigDtoList 缓存进 Room，其余字段由 AppConfigHolder 读取
 *
 * @property withdrawThreshold 提现次数达到该值后进入提现页展示插屏
 * @property autoVideoFlag 1：限时提现弹窗自动播放视频
 * @property noOperationSeconds 无操作多少秒后展示广告，null 或 0 为不展示
 * @property adFlag 1：广告开启
 * @property loginFlag 1：提现前需要登录
 */
data class GlobalInfoVo(
    val globalConfigDtoList: List<GlobalConfigBean> = emptyList(),
    val serviceQq: String = "",
    val withdrawThreshold: Int = 0,
    val autoVideoFlag: Int = 0,
    val autoVideoSeconds: Int = 0,
    val limitedTimeWithdrawValue: String = "",
    val newbieWelfareCountdown: Int = 0,
    val newbieWelfareAmount: String = "",
    val gameVo: GameVo? = null,
    val noOperationSeconds: Int? = null,
    val adFlag: Int = 0,
    val loginFlag: Int = 0,
    val answerTipDelaySeconds: Int = 0,
    val unfreezeAmount: String = "",
    /** 1：奖励后检查超级红包 */
    val superRedSwitch: Int = 0
) : Serializable

/**
 * 欢迎面板的游戏数据
 */
data class GameVo(
    val joinGameNum: Int = 0,
    val totalWithdrawAmount: String = "",
    val similarGamePercent: String = ""
) : Serializable
