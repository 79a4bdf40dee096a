package provider

import androidx.fragment.app.FragmentActivity
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

/**
 * 宿主的超级红包弹窗
 */
interface DialogCreator {
    /** 「邀请下载 App」弹窗 */
    fun createPrimaryDialog(activity: FragmentActivity, sceneType: String): ISuperRedPrimaryDialog

    /** 「邀请观看广告」弹窗 */
    fun createVideoTaskDialog(activity: FragmentActivity, sceneType: String): ISuperRedVideoTaskDialog

    /** 退出确认弹窗 */
    fun createExitConfirmDialog(activity: FragmentActivity): ISuperRedExitConfirmDialog

    /** 领奖后是否关闭该场景的弹窗 */
    fun shouldDismissDialog(sceneType: String): Boolean

    /** 视频播放失败（code、msg）时是否建议换一个红包 */
    fun shouldChangeFlag(info: SuperRedInfo, code: String, msg: String): Boolean
}
