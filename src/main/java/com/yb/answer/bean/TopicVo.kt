package com.yb.answer.bean

import java.io.Serializable

/**
 * 一道题：题目和两个选项，isFirstCorrect / isSecondCorrect 标出正确的选项
 *
 * @property isForceVideoAd 答题前要先看完激励视频，奖励翻倍
 */
data class TopicVo(
    val topicId: Int = 0,
    val topic: String = "",
    val answerOne: String = "",
    val answerTwo: String = "",
    val isFirstCorrect: Boolean = false,
    val isSecondCorrect: Boolean = false,
    val isForceVideoAd: Boolean = false
) : Serializable
