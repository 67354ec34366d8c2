package animation

/** The values the view fades of app.extensions share. */
object AnimationConstants {

    private const val DEFAULT_DURATION_MS = 300L

    fun getDefaultDuration(): Long = DEFAULT_DURATION_MS

    fun getHiddenAlpha(): Float = 0f

    fun getVisibleAlpha(): Float = 1f
}
