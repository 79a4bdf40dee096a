/*
 * Shows one answer option and reveals its result locally when clicked, without waiting for the
 * server. setOptionContent must be called first: it stores the option text and its correctness and
 * clears any state left from the previous question. notifyClicked then sets the board and the
 * result mark from the stored flag. The option property is what the answer request submits.
 */
package com.yb.answer.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.yb.answer.databinding.ViewQuestionOptionBinding
import com.yb.basic.base.BaseAppView

/**
 * 答题选项：点击后按对错显示选项底板和结果标记；强制视频题显示看视频的奖励
 */
class QuestionOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAppView<ViewQuestionOptionBinding>(context, attrs, defStyleAttr) {

    /** 选项内容，答题时提交 */
    var option: String = ""
        private set

    /**
     * Stored at setup so notifyClicked can mark the option right or wrong with no further input.
     */
    private var isCorrect = false

    /**
     * Resets the selected states and hides the result mark, so a view reused for a new question
     * starts unchosen.
     */
    fun setOptionContent(content: String, isCorrect: Boolean, isForceVideoAd: Boolean) {
        option = content
        this.isCorrect = isCorrect
        binding.tvOptionContent.text = content
        binding.groupForceAdReward.isVisible = isForceVideoAd
        binding.ivChosenResult.isVisible = false
        binding.ivOptionBoard.isSelected = false
        binding.tvOptionContent.isSelected = false
    }

    fun notifyClicked() {
        // Activated carries correctness while selected marks the option as chosen. Together they
        // let the board's state tell a correct choice from a wrong one.
        binding.ivOptionBoard.isActivated = isCorrect
        binding.ivOptionBoard.isSelected = true
        binding.tvOptionContent.isSelected = true
        binding.ivChosenResult.isSelected = isCorrect
        binding.ivChosenResult.isVisible = true
    }
}
