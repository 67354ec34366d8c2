/*
 * Keeps six session notification switches (start, end and expiry, each by email and by push) on
 * the model's cached Profile and mirrors them to a ToolbarView. On first attach it copies the
 * server settings into that cached profile and shows them, and every attach re-shows whatever the
 * profile holds. The toggle methods only flip local flags, so nothing reaches the server until
 * syncProfile sends the changes and saves the reply. Every operation does nothing while
 * model.cachedProfile is null.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.NotificationModel
import app.parking.view.ToolbarView
import analytics.AnalyticsTracker
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class NotificationsPresenter(val model: NotificationModel) : RxBasePresenter<ToolbarView>() {

    /**
     * Pushes each of the six profile flags to one view setter; it runs after the server load and
     * on each attach, but not after a toggle or syncProfile.
     */
    private fun showNotificationSettings(profile: Profile) {
        viewState.setBackVisible(profile.isSessionStartEmails)
        viewState.setMenuVisible(profile.isSessionEndEmails)
        viewState.setSubtitleVisible(profile.isSessionExpireEmails)
        viewState.setSearchEnabled(profile.isSessionStartPushes)
        viewState.setTitleVisible(profile.isSessionEndPushes)
        viewState.setRefreshEnabled(profile.isSessionExpirePushes)
    }

    /**
     * Flips only the local flag on the cached profile, without redrawing or sending; a null cached
     * profile makes this a no-op. The five toggles below follow the same pattern.
     */
    fun toggleSessionStartEmails() {
        model.cachedProfile?.let {
            it.isSessionStartEmails = !it.isSessionStartEmails
        }
    }

    fun toggleSessionEndEmails() {
        model.cachedProfile?.let {
            it.isSessionEndEmails = !it.isSessionEndEmails
        }
    }

    fun toggleSessionExpireEmails() {
        model.cachedProfile?.let {
            it.isSessionExpireEmails = !it.isSessionExpireEmails
        }
    }

    fun toggleSessionStartPushes() {
        model.cachedProfile?.let {
            it.isSessionStartPushes = !it.isSessionStartPushes
        }
    }

    fun toggleSessionEndPushes() {
        model.cachedProfile?.let {
            it.isSessionEndPushes = !it.isSessionEndPushes
        }
    }

    fun toggleSessionExpirePushes() {
        model.cachedProfile?.let {
            it.isSessionExpirePushes = !it.isSessionExpirePushes
        }
    }

    /**
     * Sends only when the toggles differ from the stored profile. The server reply overwrites all
     * six local flags, with a null field becoming false, and the result is then logged and saved.
     * On error the local toggles stay and nothing is saved.
     */
    fun syncProfile() {
        model.cachedProfile?.let {
            if (!model.isNotificationsUnchanged()) {
                // The success callback writes into the same object captured as it, so a toggle
                // made while the request is in flight is overwritten by the reply.
                addDisposable(
                    compositeDisposable,
                    model.updateNotifications(it).subscribeBy(
                        onSuccess = { profile ->
                            it.isSessionEndEmails = profile.sessionEndEmail ?: false
                            it.isSessionEndPushes = profile.sessionEndPushes ?: false
                            it.isSessionStartEmails = profile.sessionStartEmail ?: false
                            it.isSessionStartPushes = profile.sessionStartPushes ?: false
                            it.isSessionExpireEmails = profile.sessionExpiryEmail ?: false
                            it.isSessionExpirePushes = profile.sessionExpirePushes ?: false
                            logNotificationSettings(it)
                            model.saveProfile(it)
                        },
                        onError = ::handleError
                    )
                )
            }

        }
    }

    private fun logOpenProfileNotification() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_PROFILE_NOTIFICATION")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initToolbar()
        logOpenProfileNotification()
        // The switches start from the settings the server keeps.
        addDisposable(compositeDisposable, model.loadNotifications().subscribeBy(onError = ::handleError) { server ->
            model.cachedProfile?.let {
                it.isSessionStartEmails = server.isSessionStartEmails
                it.isSessionEndEmails = server.isSessionEndEmails
                it.isSessionExpireEmails = server.isSessionExpireEmails
                it.isSessionStartPushes = server.isSessionStartPushes
                it.isSessionEndPushes = server.isSessionEndPushes
                it.isSessionExpirePushes = server.isSessionExpirePushes
                // Shown only after all six flags are copied; if the cached profile is null when
                // the reply arrives, the server values are dropped and nothing is shown.
                showNotificationSettings(it)
            }
        })
    }

    /**
     * Runs on every attach, including after the view is recreated, so the switches show the cached
     * flags, possibly before the first server load has finished.
     */
    override fun attachView(view: ToolbarView?) {
        super.attachView(view)
        model.cachedProfile?.let {
            showNotificationSettings(it)
        }
    }

    /**
     * Logs one string in push-then-email order, e.g. start push on and all else off gives
     * strtPush-true endPush-false exprePush-false strtEmail-false endEmail-false expreEmail-false.
     */
    private fun logNotificationSettings(it: Profile) {
        AnalyticsTracker.trackNotificationChanged(
            "strtPush-" + it.isSessionStartPushes +
                    " endPush-" + it.isSessionEndPushes +
                    " exprePush-" + it.isSessionExpirePushes +
                    " strtEmail-" + it.isSessionStartEmails +
                    " endEmail-" + it.isSessionEndEmails +
                    " expreEmail-" + it.isSessionExpireEmails
        )
    }
}
