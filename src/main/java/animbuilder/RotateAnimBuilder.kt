/*
 * Builds a RotateAnimation whose pivot uses one relative type on both axes. Degrees and pivot
 * default to 0, so a builder with nothing set makes a rotation that does not move.
 */
package animbuilder

import android.view.animation.RotateAnimation

/**
 * Builds a RotateAnimation; type is the Animation relative type used for the pivot.
 */
class RotateAnimBuilder private constructor(private val type: Int) : AnimBuilder<RotateAnimBuilder>() {
    private var pivotX = 0f
    private var pivotY = 0f
    private var fromDegrees = 0f
    private var toDegrees = 0f

    fun pivot(pivotX: Float, pivotY: Float) = apply {
        this.pivotX = pivotX
        this.pivotY = pivotY
    }

    fun fromDegrees(degrees: Float) = apply { fromDegrees = degrees }

    fun toDegrees(degrees: Float) = apply { toDegrees = degrees }

    /**
     * For example, type RELATIVE_TO_SELF with pivot(0.5f, 0.5f) turns the view around its centre.
     */
    override fun build() = RotateAnimation(fromDegrees, toDegrees, type, pivotX, type, pivotY)

    companion object {
        @JvmStatic
        fun newBuilder(type: Int) = RotateAnimBuilder(type)
    }
}
