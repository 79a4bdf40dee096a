/*
 * Builds rotate and translate view animations through the animbuilder builders, wrapping three
 * plain lambdas in one Animation.AnimationListener. The create functions only construct an
 * animation. The View extensions fill in defaults, call the matching create function, start the
 * animation on the receiver and return it, so callers can keep a handle to it.
 */
package com.misano.lib.ktx.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import animbuilder.RotateAnimBuilder
import animbuilder.TranslateAnimBuilder

/**
 * Arguments reach RotateAnimBuilder unchanged, with type given to newBuilder and the pivot set
 * before the degrees; the animation is built but not started.
 */
fun createRotateAnimation(
    fromDegrees: Float,
    toDegrees: Float,
    duration: Long,
    repeatCount: Int,
    repeatMode: Int,
    type: Int,
    pivotX: Float,
    pivotY: Float,
    startOffset: Long,
    interpolator: Interpolator,
    onAnimationStart: (Animation) -> Unit,
    onAnimationEnd: (Animation) -> Unit,
    onAnimationRepeat: (Animation) -> Unit
) = RotateAnimBuilder.newBuilder(type)
    .pivot(pivotX, pivotY)
    .fromDegrees(fromDegrees)
    .toDegrees(toDegrees)
    .duration(duration)
    .repeat(repeatCount, repeatMode)
    .startOffset(startOffset)
    .interpolator(interpolator)
    .listener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onAnimationStart.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {
            onAnimationRepeat.invoke(animation)
        }
    })
    .create<RotateAnimation>()


/**
 * Mirrors createRotateAnimation without a pivot; the four deltas reach the builder as given, and
 * the animation is returned unstarted.
 */
fun createTranslateAnimation(
    fromXDelta: Float,
    toXDelta: Float,
    fromYDelta: Float,
    toYDelta: Float,
    duration: Long,
    repeatCount: Int,
    repeatMode: Int,
    type: Int,
    startOffset: Long,
    interpolator: Interpolator,
    onAnimationStart: (Animation) -> Unit,
    onAnimationEnd: (Animation) -> Unit,
    onAnimationRepeat: (Animation) -> Unit
) = TranslateAnimBuilder.newBuilder(type)
    .fromXDelta(fromXDelta).toXDelta(toXDelta).fromYDelta(fromYDelta).toYDelta(toYDelta)
    .duration(duration)
    .repeat(repeatCount, repeatMode)
    .startOffset(startOffset)
    .interpolator(interpolator)
    .listener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {
            onAnimationRepeat.invoke(animation)
        }
    }).create<TranslateAnimation>()


/**
 * Defaults pass Animation.RESTART, RELATIVE_TO_SELF, a pivot of 0.5 on both axes, no start offset,
 * a new LinearInterpolator and no-op callbacks.
 */
fun View.startRotateAnim(
    fromDegrees: Float,
    toDegrees: Float,
    duration: Long,
    repeatCount: Int = 0,
    repeatMode: Int = Animation.RESTART,
    type: Int = Animation.RELATIVE_TO_SELF,
    pivotX: Float = 0.5F,
    pivotY: Float = 0.5F,
    startOffset: Long = 0,
    interpolator: Interpolator = LinearInterpolator(),
    onAnimationStart: (Animation) -> Unit = {},
    onAnimationEnd: (Animation) -> Unit = {},
    onAnimationRepeat: (Animation) -> Unit = {}
): RotateAnimation {
    val animation = createRotateAnimation(
        fromDegrees,
        toDegrees,
        duration,
        repeatCount,
        repeatMode,
        type,
        pivotX,
        pivotY,
        startOffset,
        interpolator,
        onAnimationStart,
        onAnimationEnd,
        onAnimationRepeat
    )
    // startAnimation replaces any animation already set on this view, and the same instance is
    // returned so the caller can cancel it.
    this.startAnimation(animation)
    return animation
}


/**
 * Uses the same defaults as startRotateAnim except that there is no pivot; only the four deltas
 * and the duration must be given.
 */
fun View.startTranslateAnim(
    fromXDelta: Float,
    toXDelta: Float,
    fromYDelta: Float,
    toYDelta: Float,
    duration: Long,
    repeatCount: Int = 0,
    repeatMode: Int = Animation.RESTART,
    type: Int = Animation.RELATIVE_TO_SELF,
    startOffset: Long = 0,
    interpolator: Interpolator = LinearInterpolator(),
    onAnimationStart: (Animation) -> Unit = {},
    onAnimationEnd: (Animation) -> Unit = {},
    onAnimationRepeat: (Animation) -> Unit = {}
): TranslateAnimation {
    val animation = createTranslateAnimation(
        fromXDelta,
        toXDelta,
        fromYDelta,
        toYDelta,
        duration,
        repeatCount,
        repeatMode,
        type,
        startOffset,
        interpolator,
        onAnimationStart,
        onAnimationEnd,
        onAnimationRepeat
    )
    // The returned instance is the one now attached to this view.
    this.startAnimation(animation)
    return animation
}
