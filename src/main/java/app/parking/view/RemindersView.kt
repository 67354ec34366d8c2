/*
 * Extends the payment-methods contract with reminder, price and discount commands; all seven added
 * commands persist with AddToEndSingle, so submitReminders replays its latest list to a recreated
 * view.
 */
package app.parking.view

import app.dto.Reminder


import moxy.viewstate.strategy.alias.AddToEndSingle

interface RemindersView : PaymentMethodsView2 {

    @AddToEndSingle
    fun submitReminders(reminders: List<Reminder>)

    @AddToEndSingle
    fun showReservedPrice(reservedPrice: String)

    @AddToEndSingle
    fun showDiscount(discount: String)

    @AddToEndSingle
    fun hideDiscount()

    @AddToEndSingle
    fun showRemindsLoading()

    @AddToEndSingle
    fun hideRemindsLoading()

    @AddToEndSingle
    fun hideReminders()
}
