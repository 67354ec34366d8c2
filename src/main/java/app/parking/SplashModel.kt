/*
 * Supports the launch screen with suspend calls that run repository and API work on
 * Dispatchers.IO, plus fields the caller fills in before using them.
 */
package app.parking

import analytics.PreferenceStore
import app.parking.api.ParkingApi
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProductRepository
import app.parking.data.ProfileRepository
import app.notifications.PushEventType
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Profile
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SplashModel(
    private val api: ParkingApi,
    private val profileRepository: ProfileRepository,
    private val productRepository: ProductRepository,
    private val parkingTimeRepository: ParkingTimeRepository
) {

    var accessToken: String? = null
    var email: String? = null
    var productId: Int? = null
    /**
     * Read by fetchParkingTime, so it must be set first; the default is 0.
     */
    var zoneId: Int = 0
    var parkingTimeId: Long = 0L
    var sessionData: PushEventType? = null

    fun isFirstLaunch(): Boolean = PreferenceStore.getInstance().firstLaunch

    /**
     * False when no profile is cached or when the cached profile's id differs from profileId.
     */
    suspend fun checkCurrentUser(profileId: Int): Boolean = withContext(Dispatchers.IO) {
        val currentProfile = profileRepository.getCachedProfile()
        null != currentProfile && currentProfile.profileID == profileId
    }

    suspend fun fetchParkingTime() = withContext(Dispatchers.IO) {
        api.fetchParking(zoneId).parkingTime
    }

    /**
     * productId is recorded only after the repository call returns, so a thrown error leaves it
     * unchanged.
     */
    suspend fun fetchProduct(id: Int) = withContext(Dispatchers.IO) {
        val product = productRepository.fetchProductById(id)
        productId = id
        product
    }

    /**
     * Looks up parkingTimeId, which stays 0L until a caller sets it.
     */
    suspend fun getParkingTime(): ParkingTime? = withContext(Dispatchers.IO) {
        parkingTimeRepository.getById(parkingTimeId)
    }

    suspend fun signOut() = withContext(Dispatchers.IO) {
        Profile.signOut()
    }

}
