package com.yb.red.constant

/**
 * 超级红包类型
 */
enum class SuperRedFlagEnum {
    /** 邀请下载并体验应用 */
    DOWNLOAD_APP,

    /** 邀请观看广告 */
    VIDEO_TASK,
}
