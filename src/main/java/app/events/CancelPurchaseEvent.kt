package app.events

/** The user confirmed cancelling, with the reason given in the dialog. */
data class CancelPurchaseEvent(val reason: String)
