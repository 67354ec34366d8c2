/*
 * Builds a VerifyPhoneNumberPopupPresenter from the AccountInteractor in scope plus the phone and
 * nextResend values carried by VerifyPhoneNumberPopupParams. Only those two fields reach the
 * presenter, not the params object itself.
 */
package app.di

import app.params.VerifyPhoneNumberPopupParams
import app.parking.AccountInteractor
import io.brasazo.premiumparking.mvp.presenters.VerifyPhoneNumberPopupPresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object VerifyPhoneFactory : Function2<m_2, VerifyPhoneNumberPopupParams, VerifyPhoneNumberPopupPresenter> {
    override fun invoke(scope: m_2, params: VerifyPhoneNumberPopupParams) =
        VerifyPhoneNumberPopupPresenter(
            scope.instance<AccountInteractor>(),
            params.phone,
            params.nextResend
        )
}
