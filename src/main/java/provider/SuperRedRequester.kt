package provider

import com.yb.red.bean.SuperRedInfo

/**
 * 超级红包的服务端请求，由宿主实现；remark 是打开红包时传入的备注
 */
interface SuperRedRequester {
    /** 场景的红包信息，没有红包时为 null */
    suspend fun requestSuperRedInfo(sceneType: String, remark: String?): SuperRedInfo?

    /** 领取奖励，服务端确认后返回 true */
    suspend fun confirmReward(info: SuperRedInfo, remark: String?): Boolean

    /** 发现新安装的应用后刷新红包信息 */
    suspend fun refreshInfo(info: SuperRedInfo, remark: String?): SuperRedInfo?

    /** 广告点击或播放完成后查询红包信息 */
    suspend fun queryInfo(info: SuperRedInfo, remark: String?): SuperRedInfo?
}
