/*
 * A lazily created single instance, obtained with get, moves a splash view into the window's decor
 * view and scales it toward the container's bottom-right corner over 300 ms. setSize sets the
 * target size in pixels, and start reads it and tells the callback when the animation begins and
 * ends. The view and the size stay held until reset removes the view from its parent and sets the
 * size back to zero.
 */
package com.yb.adx.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.misano.lib.ktx.widget.removeFromParent

/**
 * Shrinks a closing splash ad into a small window at the bottom right of the screen.
 */
class SplashEyeAnimator private constructor() {
    interface SplashEyeAnimationCallback {
        fun onScaleAnimationStart(animationTime: Int)

        fun onScaleAnimationEnd()
    }

    private var width = 0
    private var height = 0
    private var view: View? = null

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Moves splashView from its parent into decorView, then scales it down towards the bottom-right
     * corner of container.
     */
    fun start(splashView: View, decorView: ViewGroup, container: ViewGroup, callback: SplashEyeAnimationCallback) {
        view = splashView
        splashView.removeFromParent()
        decorView.addView(splashView)
        // The scale is the ratio of target size to container size; for example, 324 px over 1080
        // px gives 0.3. With no size set, or a container of width 0, it falls back to 0.3.
        val scaleX = if (width > 0 && container.width > 0) width.toFloat() / container.width else 0.3f
        val scaleY = if (height > 0 && container.height > 0) height.toFloat() / container.height else 0.3f
        // Pivot coordinates are in the view's own space, so this is its bottom-right corner when
        // the view is as large as the container.
        splashView.pivotX = container.width.toFloat()
        splashView.pivotY = container.height.toFloat()
        // The callback hears the duration before the animation begins.
        callback.onScaleAnimationStart(ANIMATION_MILLIS)
        splashView.animate().scaleX(scaleX).scaleY(scaleY).setDuration(ANIMATION_MILLIS.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback.onScaleAnimationEnd()
                }
            }).start()
    }

    fun reset() {
        view?.removeFromParent()
        view = null
        width = 0
        height = 0
    }

    companion object {
        private const val ANIMATION_MILLIS = 300
        private val instance by lazy { SplashEyeAnimator() }

        fun get(): SplashEyeAnimator = instance
    }
}
