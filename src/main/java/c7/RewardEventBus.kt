package c7

import androidx.lifecycle.MutableLiveData
import com.yb.common.constant.RewardTypeEnum

/**
 * 奖励类型事件：点击余额提现时发出，提现页据此定位到金币或现金
 */
object RewardEventBus {

    val instance: RewardEventBus get() = this

    private val rewardTypeData by lazy { MutableLiveData<RewardTypeEnum>() }

    fun rewardType(): MutableLiveData<RewardTypeEnum> = rewardTypeData
}
