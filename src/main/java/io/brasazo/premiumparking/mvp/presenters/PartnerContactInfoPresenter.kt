/*
 * Loads the user's profile when the view first attaches and passes its fields to a contact-info
 * view, and saves the postal code the user submits. Both paths share the preference key
 * "PREF_POSTAL_CODE": saveContactInfo writes it, and a later first attach reads it back. So the
 * value shown on load is whatever was last saved. A failed profile refresh is only logged, and the
 * view keeps what it had.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.data.PreferencesStore
import app.parking.data.ProfileRepository
import app.parking.view.ContactInfoView
import timber.log.Timber
import app.extensions.singleIoToMainThread
import io.brasazo.premiumparking.api.models.ContactInfo
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

class PartnerContactInfoPresenter(
    private val profileRepository: ProfileRepository,
    private val sharedPreferencesRepository: PreferencesStore
) : RxBasePresenter<ContactInfoView>() {


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each profile field reaches the view only when it is non-null, so a missing field leaves
        // that part unchanged. The stored postal-code preference is passed on every time.
        addDisposable(
            compositeDisposable,
            profileRepository.refreshProfile()
                .singleIoToMainThread()
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { user ->
                        user.firstName?.let { viewState.showContactAddress(it) }
                        user.lastName?.let { viewState.showContactName(it) }
                        user.email?.let { viewState.showContactCompany(it) }
                        user.phone?.let {
                            viewState.showContactPhone(it)
                        }
                        viewState.showContactEmail(
                            sharedPreferencesRepository.getString(
                                "PREF_POSTAL_CODE",
                                ""
                            )
                        )
                    }
                )
        )
    }


    fun saveContactInfo(contactInfo: ContactInfo) {
        // The keyboard is hidden first. The postal code is written to preferences before the view
        // is filled, so a later load reads the new value.
        viewState.hideKeyboard()

        sharedPreferencesRepository.putString(
            "PREF_POSTAL_CODE",
            contactInfo.postalCode
        )

        viewState.fillContactInfo(contactInfo)
    }



}
