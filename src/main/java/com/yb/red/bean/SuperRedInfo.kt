package com.yb.red.bean

import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage

/**
 * 超级红包信息，由宿主的 SuperRedRequester 从服务端取得
 *
 * @param id 红包 id
 * @param flag 红包类型，决定展示哪种弹窗
 * @param stage 当前阶段
 * @param sceneType 场景类型
 * @param verifyProcess 点击广告后是否要靠新安装的应用来验证
 * @param rewardNum 奖励金额（分）
 * @param completeVideoNum 已看视频数
 * @param requiredVideoNum 需看视频数
 * @param remainVideoNum 还需看的视频数
 */
data class SuperRedInfo(
    val id: Int,
    val flag: SuperRedFlagEnum,
    val stage: SuperRedStage,
    val sceneType: String,
    val verifyProcess: Boolean = false,
    val rewardNum: Int = 0,
    val completeVideoNum: Int = 0,
    val requiredVideoNum: Int = 0,
    val remainVideoNum: Int = 0,
)
