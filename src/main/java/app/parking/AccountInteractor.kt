/*
 * Wraps the profile, sign-in, payment-method and vehicle stores behind Rx streams that run on the
 * IO scheduler and deliver on the main thread, and keeps the last loaded profile in memory.
 * loadProfile and fetchProfile fill that cached profile, while signOut and a failed fetchProfile
 * clear it. email, phone, the display name and getContactInfo all read from it, so they give empty
 * values until a load has succeeded. Payment labels and icons are chosen by entity type, and the
 * default Google Pay and wallet entries are built on first use.
 */
package app.parking

import analytics.PreferenceStore
import androidx.annotation.DrawableRes
import app.dto.PhoneVerificationCode
import app.events.SignedOutEvent
import app.extensions.completableIoToMainThread
import app.extensions.getPaymentIconRes
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import app.parking.model.PaymentOptions
import app.parking.profile.profileDisplayName
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.events.Events
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class AccountInteractor(
    private val api: ParkingApi,
    private val paymentMethodRepository: PaymentMethodDao,
    private val profileRepository: ProfileRepository,
    private val vehicleRepository: VehicleDao,
    private val defaultsStoreRepository: PaymentDefaultsStore,
    private val resourceRepository: StringResources,
) {

    /**
     * Builds the fallback Google Pay method, already flagged as default, as the initializer of
     * defaultPaymentMethod.
     */
    private data object GooglePayDefaultFactory : Function0<PaymentMethod> {
        override fun invoke(): PaymentMethod = PaymentMethod(PaymentEntityType.GOOGLE_PAY).apply {
            isDefault = true
        }
    }

    private data object WalletDefaultFactory : Function0<PaymentMethod> {
        override fun invoke(): PaymentMethod = PaymentMethod(PaymentEntityType.WALLET).apply {
            isDefault = true
        }
    }

    /**
     * Last profile delivered by loadProfile or fetchProfile; null before any load, after signOut
     * and after a failed fetchProfile.
     */
    private var profile: Profile? = null
    /**
     * lazy keeps its first result, so every read of defaultPaymentMethodItem returns the same
     * PaymentMethod instance, and a change to it is seen by all callers.
     */
    private val defaultPaymentMethod = lazy(GooglePayDefaultFactory)
    private val defaultWalletMethod = lazy(WalletDefaultFactory)

    val paymentMethod: Single<PaymentMethod>
        get() = paymentMethodRepository.getSelectedPaymentMethodSingle().singleIoToMainThread()

    fun hasProfile(): Boolean {
        return profileRepository.isRegistered()
    }

    /**
     * Unlike fetchProfile, a failure here leaves any previously cached profile in place.
     */
    fun loadProfile(): Single<Profile> {
        return profileRepository.getProfile()
            .map { storeProfile(it) }
            .singleIoToMainThread()
    }

    fun register(name: String, email: String, phone: String, zipCode: String): Single<Profile> {
        return profileRepository.register(name, email, phone, zipCode)
            .singleIoToMainThread()
    }

    fun verifyCode(phone: String, code: String): Single<Profile> {
        return profileRepository.login(phone, code)
            .singleIoToMainThread()
    }

    /**
     * Clears the static profile state and the stored session and posts the sign-out event, then
     * drops the in-memory profile so email, phone and contact info read as empty.
     */
    fun signOut() {
        Profile.signOut()
        PreferenceStore.instance.clearSession()
        Events.post(SignedOutEvent())
        profile = null
    }

    /**
     * On error the cached profile is cleared, and the error still reaches the subscriber.
     */
    fun fetchProfile(): Single<Profile> {
        return profileRepository.refreshProfile()
            .map { cacheProfile(it) }
            .doOnError { clearProfileOnError() }
            .singleIoToMainThread()
    }

    fun getProfile(): Profile? = profile

    val email: String
        get() = profile?.email.orEmpty()

    val phone: String
        get() = profile?.phone.orEmpty()

    private val displayName: String
        get() = profile?.profileDisplayName().orEmpty()

    fun requestVerificationCode(phone: String): Single<PhoneVerificationCode> {
        return profileRepository.authenticate(phone)
            .singleIoToMainThread()
    }

    private fun cacheProfile(updated: Profile): Profile {
        profile = updated
        return updated
    }

    private fun clearProfileOnError() {
        profile = null
    }

    private fun storeProfile(updated: Profile): Profile {
        profile = updated
        return updated
    }

    val myAccountTitle: String
        get() = resourceRepository.getString(R.string.my_account)

    val verifyNeedHint: String
        get() = resourceRepository.getString(R.string.verify_need_hint)

    /**
     * Returns the text to show and a flag. The display name wins. With no name but both email and
     * phone, the text is empty and the flag is true. Example: email only gives (email, false), and
     * nothing loaded gives ("", false).
     */
    fun getContactInfo(): Pair<String, Boolean> = when {
        displayName.isNotEmpty() -> Pair(displayName, true)
        email.isNotEmpty() && phone.isNotEmpty() -> Pair("", true)
        email.isNotEmpty() -> Pair(email, false)
        phone.isNotEmpty() -> Pair(phone, false)
        else -> Pair("", false)
    }

    val verifyNotNeededHint: String
        get() = resourceRepository.getString(R.string.verify_not_need_hint)

    val defaultPaymentMethodItem: PaymentMethod
        get() = defaultPaymentMethod.value

    val defaultWalletItem: PaymentMethod
        get() = defaultWalletMethod.value

    fun hasStoredDefaults(): Boolean = defaultsStoreRepository.isGooglePayDefault

    fun isStoredDefaultsValid(): Boolean = defaultsStoreRepository.isWalletDefault

    /**
     * zip waits for both the API payment methods and the active vehicles and fails if either
     * fails, then combines them into PaymentOptions, stores them and completes without a value.
     */
    fun saveDefaultPaymentMethods(): Completable {
        return Single.zip(
            api.getAllPaymentMethods(),
            vehicleRepository.observeActiveVehicles(),
            PaymentOptions.combiner()
        )
            .map { it.savePaymentAndVehicles() }
            .ignoreElement()
            .completableIoToMainThread()
    }

    /**
     * Replaces the stored payment methods with the fetched list, then yields the vehicle update,
     * or an already-completed Completable when there are no vehicles.
     */
    private fun PaymentOptions.savePaymentAndVehicles() = run {
        paymentMethodRepository.replacePaymentMethods(holder.paymentMethods)
        vehicles?.let { vehicleRepository.update(it) } ?: Completable.complete()
    }

    fun getPaymentMethodLabel(paymentMethod: PaymentMethod): String = when (paymentMethod.entityType) {
        PaymentEntityType.GOOGLE_PAY -> resourceRepository.getString(com.stripe.android.R.string.google_pay)
        PaymentEntityType.WALLET -> resourceRepository.getString(R.string.wallet_screen_label)
        else -> paymentMethod.displayName()
    }

    @DrawableRes
    fun getPaymentMethodIcon(paymentMethod: PaymentMethod): Int = when (paymentMethod.entityType) {
        PaymentEntityType.GOOGLE_PAY -> R.drawable.ic_google_pay
        PaymentEntityType.WALLET -> R.drawable.ic_payment_wallet
        PaymentEntityType.ACH -> R.drawable.ic_ach
        else -> paymentMethod.getPaymentIconRes()
    }

    val vehicles: Single<List<Vehicle>>
        get() = vehicleRepository.observeVehicles()
            .singleIoToMainThread()

    // Emits (minutes, seconds) remaining, once per second, until it reaches zero
    fun getCountdown(seconds: Long): Observable<Pair<Long, Long>> {
        // interval fires first at zero delay, so the first pair is the full count. Example:
        // seconds = 90 gives (1, 30), then (1, 29) and so on. takeUntil passes the item that meets
        // its condition, so (0, 0) is emitted before completion. A count of zero or less emits one
        // pair and completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { count -> seconds - count }
            .takeUntil { it <= 0 }
            .map { it / 60 to it % 60 }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only asks the API to send a confirmation email; no local data is cleared here.
     */
    fun deleteAccount(): Completable {
        return api.sendEmailConfirmation()
            .completableIoToMainThread()
    }
}
