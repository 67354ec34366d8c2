/*
 * Contact details view contract where each field call keeps only its latest value and replays it
 * when a view reattaches.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ContactInfo

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ContactInfoView : BaseErrorView {

    fun showContactEmail(email: String)

    fun showContactPhone(phone: String)

    fun hideKeyboard()

    /**
     * Overrides the interface default: the fill is delivered once, so a recreated view does not
     * have its fields refilled.
     */
    @OneExecution
    fun fillContactInfo(info: ContactInfo?)

    fun showContactName(fullName: String)

    fun showContactAddress(address: String)

    fun showContactCompany(company: String)

}
