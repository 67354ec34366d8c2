package flags

/**
 * Flags the checkout sets for the rest of the app's run (in memory, not stored).
 */
object FeatureFlags {
    private var partnerProductOpened = false

    /** Set once the user has opened a partner product's details. */
    fun setPartnerProductOpened(opened: Boolean) {
        partnerProductOpened = opened
    }
}
