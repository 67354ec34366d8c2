package analytics

/** The analytics backends; App starts, and AnalyticsTracker reports to, the supported ones. */
enum class AnalyticsProvider {
    FIREBASE,
    FLURRY;

    companion object {
        private val SUPPORTED = setOf(FIREBASE, FLURRY)

        fun isSupported(provider: AnalyticsProvider): Boolean = provider in SUPPORTED
    }
}
