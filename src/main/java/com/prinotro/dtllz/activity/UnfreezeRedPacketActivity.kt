/*
 * Runs the unfreeze red packet screen: a scrolling list of other users' unfreeze messages, the
 * packet's amount, progress and days left, and a button that plays a reward video to advance
 * progress. initData starts collecting the view model's marquee and detail flows, then asks it to
 * load both. Each detail emission redraws the screen through showDetailInfo. A button click reads
 * the latest cached detail, shows the ad, reloads the detail and animates the percentage gained
 * between the two values.
 */
package com.prinotro.dtllz.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.didi.drouter.annotation.Router
import com.prinotro.dtllz.R
import com.prinotro.dtllz.bean.UnfreezeDetailVo
import com.prinotro.dtllz.bean.UnfreezeMarqueeVo
import com.prinotro.dtllz.databinding.ActivityUnfreezeRedPacketBinding
import com.prinotro.dtllz.databinding.ItemUnfreezeMarqueeBinding
import com.prinotro.dtllz.dialog.UnfreezeTipDialog
import com.prinotro.dtllz.viewmodel.UnfreezeViewModel
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseAppViewHolder
import com.yb.common.bean.UserInfoChecker
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.interfaces.adSdkCore
import com.yb.common.interfaces.userInfoProvider
import com.yb.common.util.SoundPlayerUtil
import com.misano.lib.ktx.animation.startTranslateAnim
import com.misano.lib.ktx.widget.removeCompoundDrawables
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.library.adapter.BaseRecyclerAdapter
import app.extensions.hideAnimation
import app.extensions.showAnimation
import app.extensions.logMessage
import app.format.formatDouble
import app.format.formatFloat
import marquee.formatPrizeText
import span.applySpan
import span.highlight
import widget.toSaturation
import kotlinx.coroutines.launch

/**
 * 解冻红包页
 */
@Router(path = "/app/unfreeze-red-packet")
class UnfreezeRedPacketActivity : BaseAppActivity<ActivityUnfreezeRedPacketBinding>() {

    private val viewModel by viewModels<UnfreezeViewModel>()

    /**
     * Built on first use, which happens in initView when it is attached to the marquee list.
     */
    private val marqueeAdapter by lazy { MarqueeAdapter() }

    override fun initData() {
        collectFlow(viewModel)

        viewModel.loadMarqueeList()
        viewModel.loadDetailInfo()

        // The entry sound plays each time initData runs.
        SoundPlayerUtil.play(activity, R.raw.unfrozen_red_enter)
    }

    private fun collectFlow(viewModel: UnfreezeViewModel) {
        activity.lifecycleScope.launch {
            // A non-empty list replaces the adapter data and starts scrolling. An empty list only
            // hides the view.
            viewModel.marqueeFlow.collect { list ->
                if (list.isNotEmpty()) {
                    marqueeAdapter.dataHolder.setDataList(list)
                    binding.rvMarquee.visibility = View.VISIBLE
                    binding.rvMarquee.start()
                }
                // INVISIBLE rather than GONE, so the marquee keeps its space in the layout.
                if (list.isEmpty()) {
                    binding.rvMarquee.visibility = View.INVISIBLE
                }
            }
        }
        activity.lifecycleScope.launch {
            viewModel.detailFlow.collect { detailInfo ->
                showDetailInfo(detailInfo)
            }
        }
    }

    private fun showDetailInfo(detailInfo: UnfreezeDetailVo?) {
        // A null detail leaves every view as it was.
        detailInfo ?: return
        binding.tvUnfreezeProgress.text = getString(R.string.unfreeze_progress_info,
            detailInfo.dailyMaxThawVideoNum,
            detailInfo.dailyLeftVideoAdNum)
        // The stored amount is divided by 100 before formatting, so 1234 is shown as 12.34.
        binding.tvAmount.text = getString(R.string.red_amount_info_y, (detailInfo.thawRedAmount / 100F).formatFloat())
        binding.tvProgress.text = detailInfo.thawRedSchedule
        // The schedule is a percent string: "45.5%" becomes 45.5, and the bar is set to 45. If the
        // text does not parse, the bar is left unchanged.
        detailInfo.thawRedSchedule.replace("%", "").toDoubleOrNull()?.let {
            binding.pbProgress.progress = it.toInt()
        }
        binding.tvLeftDays.text = getString(R.string.unfreeze_expire_time, detailInfo.leftDays)

        binding.ivOperation.isEnabled = detailInfo.available
        binding.ivOperation.saturation = detailInfo.available.toSaturation()
        // There are three button states. Available with daily unfreezing allowed keeps the
        // layout's text. Available without daily unfreezing shows the not-available text.
        // Unavailable shows the completed text. The last check runs after the first, so its text
        // wins whenever available is false.
        if (detailInfo.available && !detailInfo.dailyUnfreezeEnabled) {
            binding.tvOperation.text = getString(R.string.btn_text_video_unfreeze_not_available)
            binding.tvOperation.removeCompoundDrawables()
        }
        if (!detailInfo.available || !detailInfo.dailyUnfreezeEnabled) {
            binding.ivAnswerTipAnim.hideAnimation()
        }
        if (!detailInfo.available) {
            binding.tvOperation.text = getString(R.string.btn_text_video_unfreeze_completed)
            binding.tvOperation.removeCompoundDrawables()
        }

        binding.groupPopupContent.visibility = if (detailInfo.hasPopupContent) View.VISIBLE else View.GONE
        binding.tvPopupContent.text = detailInfo.bubbleText
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        binding.tvRule.setOnViewClickListener {
            viewModel.showRuleDialog(activity)
        }

        binding.ivOperation.setOnViewClickListener {
            // Uses the detail cached at click time. If nothing has loaded yet, the click does
            // nothing.
            val detailInfo = viewModel.detailFlow.value ?: return@setOnViewClickListener

            // Once the daily limit is reached, a message is logged and no ad is shown.
            if (!detailInfo.dailyUnfreezeEnabled) {
                viewModel.getString(R.string.unfreeze_over_limit).logMessage()
                return@setOnViewClickListener
            }
            SoundPlayerUtil.play(activity, R.raw.unfrozen_red_watch_ad)
            viewModel.viewModelScope.launch {
                val success = adSdkCore().showRewardVideo(activity,
                    VideoAdTypeEnum.UNFREEZE,
                    "rv008",
                    tips = viewModel.getString(R.string.unfreeze_reward_tips))
                // A null ad result stops here, with no reload and no animation.
                success ?: return@launch
                if (detailInfo.needShowDialogAfterVideo) {
                    UnfreezeTipDialog(activity, detailInfo.tipContent).show()
                }

                // An unparsable old value counts as 0.
                val oldProgress = detailInfo.thawRedSchedule.replace("%", "").toDoubleOrNull() ?: 0.0
                viewModel.loadDetailInfoInner()

                // Falls back to the old value when the new one is missing or unparsable, which
                // gives an increment of 0. For example, 45.5 before and 47 after gives 1.5, shown
                // as "+", the formatted 1.5, then "%".
                val currentProgress = viewModel.detailFlow.value?.thawRedSchedule?.replace("%", "")?.toDoubleOrNull()
                    ?: oldProgress
                val increment = currentProgress - oldProgress

                // On end, the listener clears all listeners from the view, so a later click adds a
                // new one without stacking on old ones.
                binding.ivProgressAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.ivProgressAnim.visibility = View.GONE
                        binding.ivProgressAnim.removeAllAnimatorListeners()

                        binding.tvIncreaseProgress.text = "+${increment.formatDouble()}%"
                        // The gain label is visible only while it moves up over 2000 ms.
                        binding.tvIncreaseProgress.startTranslateAnim(0f,
                            0f,
                            0f,
                            -1.5f,
                            2000,
                            onAnimationStart = {
                                binding.tvIncreaseProgress.visibility = View.VISIBLE
                            },
                            onAnimationEnd = {
                                binding.tvIncreaseProgress.visibility = View.GONE
                            })
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // The listener is attached before the animation starts, so its end callback is in
                // place.
                binding.ivProgressAnim.showAnimation()

                viewModel.getString(R.string.unfreeze_reward_tip).logMessage()
            }
        }

        binding.ivSuperRedEntrance.setOnViewClickListener {
            viewModel.onClickSuperRedEntrance(activity)
        }
        // The super red entrance follows every user info emission while this lifecycle scope is
        // active.
        activity.lifecycleScope.launch {
            userInfoProvider().userInfoFlow.collect {
                binding.groupSuperRed.visibility = if (UserInfoChecker.isSuperRedEligible(it)) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initView() {
        binding.rvMarquee.adapter = marqueeAdapter
    }

    inner class MarqueeAdapter : BaseRecyclerAdapter<UnfreezeMarqueeVo>() {
        override fun onCreateVHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) :
        BaseAppViewHolder<UnfreezeMarqueeVo, ItemUnfreezeMarqueeBinding>(parent, R.layout.item_unfreeze_marquee) {
        override fun onBindData(item: UnfreezeMarqueeVo, position: Int) {
            // Picks a random whole number from 20 to 40 inclusive on every bind, so the same item
            // can show a different number when it is rebound.
            val amount = (20..40).shuffled().take(1)[0]
            val contentText = formatPrizeText(item)
            val color = getColor(R.color.c_ff420b)
            val text = getString(R.string.congratulations_to_user_unfreeze_success, item.nickName, amount, contentText)
            // The nickname and the prize text are both coloured with the same color resource.
            binding.root.text = text.applySpan(ForegroundColorSpan(color), item.nickName)
                .highlight(contentText, color)
        }
    }
}
