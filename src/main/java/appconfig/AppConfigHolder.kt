/*
 * Holds the server's global configuration as one volatile snapshot. saveGlobalData replaces it as
 * a whole, so a reader sees either the old object or the new one. Every getter reads the current
 * snapshot, and the flag getters count only the value 1 as on. get, instance, getInstance, config
 * and getConfig all return this object.
 */
package appconfig

import com.yb.common.bean.GameVo
import com.yb.common.bean.GlobalInfoVo

/**
 * 服务器下发的全局配置，启动时由 GlobalCore.loadGlobalInfo 保存
 */
object AppConfigHolder {

    /**
     * Starts as a default GlobalInfoVo, so getters read an object, not null, before the first
     * save.
     */
    @Volatile
    private var globalInfo = GlobalInfoVo()

    @JvmStatic
    fun get(): AppConfigHolder = this

    @JvmStatic
    fun instance(): AppConfigHolder = this

    /**
     * The JVM name keeps this property's getter from clashing with the getInstance and instance
     * functions; configValue does the same for config.
     */
    @get:JvmName("instanceValue")
    val instance: AppConfigHolder get() = this

    @JvmStatic
    fun getInstance(): AppConfigHolder = this

    @get:JvmName("configValue")
    val config: AppConfigHolder get() = this

    @JvmStatic
    fun getConfig(): AppConfigHolder = this

    fun saveGlobalData(globalInfo: GlobalInfoVo) {
        this.globalInfo = globalInfo
    }

    val serviceQq: String get() = globalInfo.serviceQq

    /**
     * Any other value, such as 0 or 2, counts as off.
     */
    val isAdEnabled: Boolean get() = globalInfo.adFlag == 1

    val isLoginRequired: Boolean get() = globalInfo.loginFlag == 1

    val isAutoVideoEnabled: Boolean get() = globalInfo.autoVideoFlag == 1

    val autoVideoSeconds: Int get() = globalInfo.autoVideoSeconds

    /**
     * Nullable form; noOperationSeconds() below maps null to 0.
     */
    val noOperationSeconds: Int? get() = globalInfo.noOperationSeconds

    fun noOperationSeconds(): Int = globalInfo.noOperationSeconds ?: 0

    fun withdrawThreshold(): Int = globalInfo.withdrawThreshold

    fun answerTipDelaySeconds(): Int = globalInfo.answerTipDelaySeconds

    fun unfreezeAmount(): String = globalInfo.unfreezeAmount

    fun getLimitedTimeWithdrawValue(): String = globalInfo.limitedTimeWithdrawValue

    fun getNewbieWelfareCountdown(): Int = globalInfo.newbieWelfareCountdown

    fun getNewbieWelfareAmount(): String = globalInfo.newbieWelfareAmount

    fun getGameData(): GameVo? = globalInfo.gameVo

    fun getSuperRedSwitch(): Int = globalInfo.superRedSwitch
}
