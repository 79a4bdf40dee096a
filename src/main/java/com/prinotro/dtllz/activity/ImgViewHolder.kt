/*
 * Binds one feedback picture cell. A null or empty path clears the image and shows the add button.
 * Any other string is loaded as a local file with Coil and shows the delete button instead. Both
 * buttons forward the clicked view and the bound position to the adapter's callback holder, where
 * FeedbackActivity tells them apart by view id.
 */
package com.prinotro.dtllz.activity

import android.view.View
import android.view.ViewGroup
import coil.load
import com.prinotro.dtllz.R
import com.prinotro.dtllz.databinding.ItemFeedbackImgBinding
import com.yb.basic.base.BaseAppViewHolder
import com.misano.lib.ktx.widget.setOnViewClickListener
import java.io.File

internal class ImgViewHolder(parent: ViewGroup) : BaseAppViewHolder<String, ItemFeedbackImgBinding>(parent, R.layout.item_feedback_img) {
    override fun onBindData(data: String?, position: Int) {
        if (data.isNullOrEmpty()) {
            binding.ivPicture.setImageDrawable(null)
            binding.ivPictureAdd.visibility = View.VISIBLE
            binding.ivPictureDelete.visibility = View.GONE
        } else {
            binding.ivPicture.load(File(data))
            binding.ivPictureAdd.visibility = View.GONE
            binding.ivPictureDelete.visibility = View.VISIBLE
        }
        // The listeners are reset on every bind, so the captured position matches the current
        // data. Both are set even while one of them is hidden.
        binding.ivPictureAdd.setOnViewClickListener {
            adapter.callbackHolder.dispatchItemClick(it, position)
        }
        binding.ivPictureDelete.setOnViewClickListener {
            adapter.callbackHolder.dispatchItemClick(it, position)
        }
    }

}
