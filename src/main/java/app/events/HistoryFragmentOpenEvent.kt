/*
 * Event to open history; the after-purchase flag defaults to false.
 */
package app.events

data class HistoryFragmentOpenEvent(
    var isOpenAfterPurchase: Boolean = false)
