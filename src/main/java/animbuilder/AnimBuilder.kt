/*
 * A base for fluent animation builders. The self type B lets each shared setter return the
 * concrete builder, so base and subclass setters chain in any order. Settings stay in fields until
 * create calls the subclass's build and copies duration, repeat, offset, interpolator and listener
 * onto the new animation.
 */
package animbuilder

import android.view.animation.Animation
import android.view.animation.Interpolator

/**
 * The settings every animation builder shares; create() applies them to the built animation.
 */
abstract class AnimBuilder<B : AnimBuilder<B>> {
    /**
     * Defaults are zero duration, no repeats, restart mode and no start offset.
     */
    private var duration = 0L
    private var repeatCount = 0
    private var repeatMode = Animation.RESTART
    private var startOffset = 0L
    private var interpolator: Interpolator? = null
    private var listener: Animation.AnimationListener? = null

    @Suppress("UNCHECKED_CAST")
    private fun self() = this as B

    fun duration(value: Long) = self().also { duration = value }

    fun repeat(count: Int, mode: Int) = self().also {
        repeatCount = count
        repeatMode = mode
    }

    fun startOffset(value: Long) = self().also { startOffset = value }

    fun interpolator(value: Interpolator) = self().also { interpolator = value }

    fun listener(value: Animation.AnimationListener) = self().also { listener = value }

    protected abstract fun build(): Animation

    @Suppress("UNCHECKED_CAST")
    fun <T : Animation> create(): T = build().also {
        it.duration = duration
        it.repeatCount = repeatCount
        it.repeatMode = repeatMode
        it.startOffset = startOffset
        // The interpolator is set only when one was given, so the animation otherwise keeps its
        // own. The listener is set in every case, null included.
        interpolator?.let(it::setInterpolator)
        it.setAnimationListener(listener)
    } as T
}
