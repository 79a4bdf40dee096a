package config

import androidx.fragment.app.FragmentActivity
import handler.SuperRedVideoDelegate
import provider.DialogCreator
import provider.SuperRedRequester

/**
 * 超级红包 SDK 配置，由宿主在 SuperRedSdk.init 时传入
 *
 * @param isDebug 是否输出调试日志
 * @param requester 服务端请求
 * @param dialogCreator 宿主的弹窗
 * @param baseCount 基础体验时长（秒）
 * @param extraCount 额外体验时长（秒），剩余体验秒数最多显示这么多
 * @param videoAdProvider 宿主的激励视频广告
 * @param downloadExperience 看完「下载体验」视频却没有点击时调用，返回 true 再播一次视频
 */
class SuperRedConfig(
    val isDebug: Boolean = false,
    val requester: SuperRedRequester? = null,
    val dialogCreator: DialogCreator? = null,
    val baseCount: Int = 0,
    val extraCount: Int = 0,
    val videoAdProvider: SuperRedVideoDelegate? = null,
    val downloadExperience: (suspend (FragmentActivity, String) -> Boolean)? = null,
)
