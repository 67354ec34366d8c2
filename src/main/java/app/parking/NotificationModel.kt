/*
 * Loads and saves the user's notification preferences. loadNotifications fetches the profile from
 * ParkingApi, updateNotifications sends its six notification flags back, and saveProfile writes a
 * profile to the repository cache. A snapshot of the cached profile taken at construction lets
 * isNotificationsUnchanged compare it against the cache as it stands later.
 */
package app.parking

import api.requests.UpdateProfileNotificationsBody
import api.requests.UpdateProfileNotificationsBody.ProfileNotificationBody
import api.requests.UpdateProfileNotificationsBody.ProfileNotificationBody.NotificationBody
import app.dto.UpdateProfileNotifications
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.ProfileRepository
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Single

class NotificationModel(
    private val api: ParkingApi,
    private val profileRepository: ProfileRepository
) {

    /**
     * Read once when the model is created and never refreshed, so it serves as the baseline for
     * change detection.
     */
    val cachedProfile: Profile? = profileRepository.getCachedProfile()

    private fun buildNotificationSettings(profile: Profile) = UpdateProfileNotificationsBody(
        ProfileNotificationBody(
            NotificationBody(
                sessionStartEmail = profile.isSessionStartEmails,
                sessionEndEmail = profile.isSessionEndEmails,
                sessionExpiryEmail = profile.isSessionExpireEmails,
                sessionStartPushes = profile.isSessionStartPushes,
                sessionEndPushes = profile.isSessionEndPushes,
                sessionExpirePushes = profile.isSessionExpirePushes
            )
        )
    )

    /**
     * Returns false whenever either the snapshot or the current cached profile is null.
     */
    fun isNotificationsUnchanged(): Boolean = profileRepository.getCachedProfile().let { profile ->
        cachedProfile != null && profile != null && cachedProfile.isNotificationsEquals(profile)
    }

    fun saveProfile(profile: Profile) {
        profileRepository.saveProfile(profile)
    }

    /**
     * The notification settings the server keeps (v1/settings).
     */
    fun loadNotifications(): Single<Profile> = api.getProfile().map { it.profile }.singleIoToMainThread()

    fun updateNotifications(profile: Profile): Single<UpdateProfileNotifications> {
        return api.updateNotifications(buildNotificationSettings(profile)).singleIoToMainThread()
    }

}
