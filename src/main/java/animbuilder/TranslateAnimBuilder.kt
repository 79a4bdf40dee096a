/*
 * Builds a TranslateAnimation that reads all four deltas in the single relative type given to
 * newBuilder. Every delta defaults to 0.
 */
package animbuilder

import android.view.animation.TranslateAnimation

/**
 * Builds a TranslateAnimation; type is the Animation relative type of all four deltas.
 */
class TranslateAnimBuilder private constructor(private val type: Int) : AnimBuilder<TranslateAnimBuilder>() {
    private var fromXDelta = 0f
    private var toXDelta = 0f
    private var fromYDelta = 0f
    private var toYDelta = 0f

    fun fromXDelta(value: Float) = apply { fromXDelta = value }

    fun toXDelta(value: Float) = apply { toXDelta = value }

    fun fromYDelta(value: Float) = apply { fromYDelta = value }

    fun toYDelta(value: Float) = apply { toYDelta = value }

    /**
     * With type RELATIVE_TO_SELF, toXDelta(1f) slides the view by its own width; with ABSOLUTE the
     * same value means one pixel.
     */
    override fun build() = TranslateAnimation(type, fromXDelta, type, toXDelta, type, fromYDelta, type, toYDelta)

    companion object {
        @JvmStatic
        fun newBuilder(type: Int) = TranslateAnimBuilder(type)
    }
}
