/*
 * Sets an ImageView's image from a drawable resource id, under a shorter name.
 */
package com.misano.lib.ktx.widget

import android.widget.ImageView

fun ImageView.setImageRes(drawableRes: Int) = setImageResource(drawableRes)
