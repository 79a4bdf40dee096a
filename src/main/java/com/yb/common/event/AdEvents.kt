package com.yb.common.event

import com.yb.basic.base.BaseEvent

/** 激励视频开始播放 */
class RewardVideoAdShownEvent : BaseEvent<Any>()

/** 激励视频播放完成 */
class RewardVideoAdCompleteEvent : BaseEvent<Any>()

/** 超级红包视频开始播放 */
class SuperRedVideoStartEvent : BaseEvent<Any>()

/** 超级红包视频播放完成 */
class SuperRedVideoCompleteEvent : BaseEvent<Any>()
