package com.yb.red.constant

/**
 * 超级红包阶段，按先后排列：看视频 < 体验应用 < 完成
 */
enum class SuperRedStage {
    /**
     * Enum order is the stage order, so compareTo follows progress. Insert any new stage in
     * sequence.
     */
    VIDEO_AD,
    EXPERIENCE,
    COMPLETE,
}
