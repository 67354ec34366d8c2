/*
 * Saved-card wallet contract: interface-level AddToEndSingle makes the card list, progress,
 * explainer and selection replay on reattach; navigation, the reactivation message and the
 * add-card popup run once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.api.room.entity.PaymentMethod


import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface WalletView2 : BaseErrorView {

    fun showCards(savedCards: List<PaymentMethod>)

    fun showProgress()

    fun hideProgress()

    fun showWalletExplainer(subscriptionWalletExplainerDto: SubscriptionWalletExplainerDto)

    fun hideWalletExplainer()

    @OneExecution
    fun navigateToActivity(subscriptionId: Long)

    @OneExecution
    fun showReactivatedMessage()

    /**
     * Only the latest position is kept, so a recreated view restores the last selection.
     */
    fun setSelectedPaymentMethodPosition(position: Int)

    /**
     * Overrides the default so the add-card popup is shown only once.
     */
    @OneExecution
    fun showAddCardPopup()
}
