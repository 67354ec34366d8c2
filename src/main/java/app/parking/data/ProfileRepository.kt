package app.parking.data

import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.dto.PhoneVerificationCode

/**
 * Single and Flowable members are asynchronous. hasCachedProfile, isRegistered and
 * getCachedProfile return immediately, and getCachedProfile may be null.
 */
public interface ProfileRepository {
    public fun isCompetitorAccount(): Single<Boolean>

    public fun getProfile(): Single<Profile>

    public fun refreshProfile(): Single<Profile>

    public fun authenticate(phoneNumber: String): Single<PhoneVerificationCode>

    public fun observeProfile(): Flowable<Profile>

    public fun hasCachedProfile(): Boolean

    public fun saveProfile(profile: Profile)

    public fun clearProfile()

    public fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
    ): Single<Profile>

    public fun isRegistered(): Boolean

    public fun login(email: String, password: String): Single<Profile>

    public fun getCachedProfile(): Profile?
}
