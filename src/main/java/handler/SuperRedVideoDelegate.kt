package handler

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo

/**
 * 宿主的激励视频广告
 */
interface SuperRedVideoDelegate {
    /** 播放广告，播放完成后调用 onFinish */
    suspend fun playVideoAdFinish(activity: FragmentActivity, info: SuperRedInfo, onFinish: suspend () -> Unit)

    /** 播放「下载体验」广告：失败时 onError(code, msg)，点击时 onClick，播放完成时 onComplete */
    suspend fun playVideoAd(
        activity: FragmentActivity,
        info: SuperRedInfo,
        onError: suspend (String, String) -> Unit,
        onClick: suspend () -> Unit,
        onComplete: suspend () -> Unit,
    )
}
