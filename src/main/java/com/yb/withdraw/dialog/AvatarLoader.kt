/*
 * Loads an avatar URL into an ImageView, showing bg_head_avatar while loading or on failure.
 */
package com.yb.withdraw.dialog

import android.widget.ImageView
import coil.load
import com.yb.withdraw.R

/**
 * 加载用户头像，没有或失败时为默认头像底图
 */
fun ImageView.loadAvatar(url: String?) {
    load(url) {
        placeholder(R.drawable.bg_head_avatar)
        error(R.drawable.bg_head_avatar)
    }
}
