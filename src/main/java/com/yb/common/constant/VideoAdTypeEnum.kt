/*
 * Business kinds of rewarded video, each mapped to a fixed integer from 1 to 6.
 */
package com.yb.common.constant

/**
 * 激励视频的业务类型，type 随观看结果上报给服务器
 */
enum class VideoAdTypeEnum(val type: Int) {
    DOUBLE_REWARD(1),
    NEWBIE_WELFARE_NEW(2),
    NO_OPERATION(3),
    RECEIVE_CASH(4),
    UNFREEZE(5),
    WITHDRAW_CLOCK(6)
}
