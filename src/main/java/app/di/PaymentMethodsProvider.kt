/*
 * Creates a PaymentMethodsPresenter around the PaymentMethodManager bound in scope. No caller
 * argument is needed, so it implements Function1.
 */
package app.di

import app.parking.PaymentMethodManager
import io.brasazo.premiumparking.mvp.presenters.PaymentMethodsPresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object PaymentMethodsProvider : Function1<m_2, PaymentMethodsPresenter> {
    override fun invoke(scope: m_2) =
        PaymentMethodsPresenter(
            scope.instance<PaymentMethodManager>()
        )
}
