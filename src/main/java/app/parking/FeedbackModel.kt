/*
 * Sends user feedback to the parking API as a multipart request, with at most one photo attached.
 * getLocation loads a location and, as a side effect, stores its name in locationName.
 * submitFeedback later sends that stored name, so a getLocation result must be emitted first or
 * the name goes out empty. submitFeedback fills the user id, display name and email fallback from
 * the cached profile, and the order number from the last parking time record. loadProfileEmail
 * refreshes the profile and yields only its email.
 */
package app.parking

import api.requests.FeedbackAdditionalData
import api.requests.FeedbackMultipartMap
import app.extensions.completableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.profile.profileDisplayName
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class FeedbackModel(
    private val api: ParkingApi,
    private val profileRepository: ProfileRepository,
    private val parkingTimeRepository: ParkingTimeRepository,
    private val locationRepository: LocationRepository
) {
    /**
     * Set only by updateLocationName, and it stays empty until a getLocation Single has emitted.
     */
    var locationName = ""
        private set

    private fun updateLocationName(location: Location) = location.also { locationName = it.name }

    fun getLocation(id: Int): Single<Location> =
        locationRepository.getLocationById(id).map(::updateLocationName).singleIoToMainThread()

    /**
     * Each read builds a new refresh Single, so nothing is cached here and every subscription
     * refreshes again.
     */
    private val profile: Single<Profile>
        get() = profileRepository.refreshProfile().singleIoToMainThread()

    /**
     * Any failure of the refresh becomes an empty string, so subscribers never get an error from
     * this Single.
     */
    fun loadProfileEmail(): Single<String> =
        profile.map { it.email }.onErrorResumeNext { Single.just("") }

    fun submitFeedback(feedbackText: String = "",
                       additionalType: String = "normal",
                       email: String? = null, file: File? = null
    ): Completable {
        val profile = profileRepository.getCachedProfile()
        // Stays null when no file is given; body.orEmpty() at the send turns that into an empty
        // part list.
        var body: ArrayList<MultipartBody.Part>? = null
        file?.let {
            body = ArrayList(1)
            val requestBody = it.asRequestBody("multipart/form-data".toMediaType())
            body?.add(MultipartBody.Part.createFormData("feedback[photos][]", it.name, requestBody))
        }
        // Null when there is no cached profile.
        val key = profile?.profileDisplayName()
        val location = parkingTimeRepository.getLast()
        // orderNumberId is null when no last parking time exists.
        val additional = FeedbackAdditionalData(category = additionalType, orderNumberId = location?.orderNumber)
        // A non-null email argument wins; null falls back to the cached profile's email, and both
        // may be null.
        val feedback = FeedbackMultipartMap(profile?.profileID?.toString(), email ?: profile?.email, key,
                locationName, feedbackText, additional)
        return api.submitFeedback(feedback, body.orEmpty()).completableIoToMainThread()
    }

}
