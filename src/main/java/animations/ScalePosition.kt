package animations

/**
 * The scale a confirmation circle starts from before it grows: its own drawn size.
 */
fun scalePosition(): Float = 1f
