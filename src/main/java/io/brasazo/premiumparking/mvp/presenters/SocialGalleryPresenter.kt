/*
 * Fetches the profile once, on the first view attach, and splits it into separate view commands,
 * with a loading indicator around the request.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.extensions.singleIoToMainThread
import app.parking.data.ProfileRepository
import app.parking.view.ProfileView
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The signed-in profile as its social account shows it: name, email and avatar where it has them.
 */
class SocialGalleryPresenter(private val profileRepository: ProfileRepository) : RxBasePresenter<ProfileView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading hides after success or error alike. The name joins the non-null parts with a
        // space: first "A" and last null give "A", while both null give "", which hides the name.
        // showProfileEmail is called without the address, only to show the field.
        addDisposable(compositeDisposable, profileRepository.getProfile()
            .singleIoToMainThread()
            .doOnSubscribe { viewState.showProfileLoading() }
            .doAfterTerminate { viewState.hideProfileLoading() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { profile ->
                    viewState.showProfile(profile)
                    val name = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
                    if (name.isBlank()) viewState.hideProfileName() else viewState.showProfileName(name)
                    if (profile.email.isNullOrEmpty()) viewState.hideProfileEmail() else viewState.showProfileEmail()
                }
            ))
    }
}
