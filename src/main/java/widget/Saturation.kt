package widget

/** A view's colour saturation for an enabled (full colour) or disabled (grey) state. */
fun Boolean.toSaturation(): Float = if (this) 1f else 0f
