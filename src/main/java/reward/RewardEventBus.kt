package reward

import androidx.lifecycle.MutableLiveData
import com.yb.common.constant.RewardTypeEnum

/**
 * The balance type (coins or money) that the withdraw tab shows; the other tabs set it before
 * opening the withdraw tab.
 */
object RewardEventBus {
    /**
     * Starts with no value, so observers hear nothing until a tab sets a type.
     */
    private val rewardType = MutableLiveData<RewardTypeEnum>()

    @get:JvmName("instanceValue")
    val instance: RewardEventBus get() = this

    fun rewardType(): MutableLiveData<RewardTypeEnum> = rewardType
}
