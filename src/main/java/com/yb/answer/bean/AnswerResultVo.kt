package com.yb.answer.bean

import com.yb.common.bean.CommonRewardVo
import java.io.Serializable

/**
 * 服务器判题的结果：答对时 reward 为发放的奖励
 */
data class AnswerResultVo(
    val isCorrect: Boolean = false,
    val reward: CommonRewardVo? = null
) : Serializable
