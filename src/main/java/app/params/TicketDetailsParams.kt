/*
 * Pairs an integer ticket id with an isFromPurchase flag.
 */
package app.params

data class TicketDetailsParams(val ticketId: Int, val isFromPurchase: Boolean)
