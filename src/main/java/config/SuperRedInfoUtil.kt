/*
 * Gives Java callers a static way to copy info under another stage.
 */
package config

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.SuperRedStage

object SuperRedInfoUtil {
    /** 同一红包换到另一阶段 */
    @JvmStatic
    fun withStage(info: SuperRedInfo, stage: SuperRedStage): SuperRedInfo = info.copy(stage = stage)
}
