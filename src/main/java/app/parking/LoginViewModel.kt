/*
 * Wraps ProfileService calls for the login and phone-verification screens as Rx streams and keeps
 * the current login in phoneNumber. That field lives only in memory. startLogin, setLogin and
 * loginWithPassword set it, and getAccountInfo, signIn and getLogin read it. verifyCode,
 * requestCountryCode and observePhoneNumber read the number saved in PreferenceStore instead, so
 * persistPhoneNumber has to complete before they can succeed.
 */
package app.parking

import analytics.AnalyticsTracker
import analytics.PreferenceStore
import app.dto.ForgotPasswordHolder
import app.dto.LoginInfo
import app.dto.PhoneVerificationCode
import app.dto.SocialLogin
import app.extensions.completableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.data.ProfileRepository
import app.parking.data.ProfileService
import io.brasazo.premiumparking.api.models.enums.SocialNetwork
import io.brasazo.premiumparking.api.models.errors.RequireConnectAccountException
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

class LoginViewModel(
    private val authRepository: ProfileService,
    private val profileRepository: ProfileRepository
) {

    /**
     * Empty until a setter runs; getPhoneNumber never reads this field.
     */
    private var phoneNumber: String = ""

    private fun Long.subtractFromElapsed(elapsed: Long): Long {
        return this - elapsed
    }

    private fun Long.isCountdownFinished(): Boolean {
        return this <= 0
    }

    private fun Long.toMinutesAndSeconds(): Pair<Long, Long>  {
        val minutes = this / 60
        val seconds = this % 60
        return Pair(minutes, seconds)
    }

    private fun verifyPhone(code: String, phone: String) = authRepository.verifyPhoneCode(phone, code)

    /**
     * Reads preferences only on subscribe, so a number saved later by persistPhoneNumber is still
     * seen. An empty value fails the Single rather than sending an empty number to the server.
     */
    private fun getPhoneNumber() = Single.create<String> {
        val phone = PreferenceStore.getInstance().userPhoneNumber

        if (phone.isEmpty()) {
            it.onError(Throwable("Phone number is empty or null"))
        } else {
            it.onSuccess(phone)
        }
    }

    /**
     * Runs inside the map of loginWithSocialNetwork. Without a token or profile, the thrown
     * RequireConnectAccountException, which carries socialProfile, becomes the Completable's error
     * so the caller can ask the user to connect an account.
     */
    private fun SocialLogin.verifyConnectedAccount(): SocialLogin {
        if (accessToken.isNotEmpty() && profile != null) {
            saveProfile(profile!!, accessToken, refreshToken)
        } else {
            throw RequireConnectAccountException(extraInfo = this.socialProfile)
        }

        return this
    }

    private fun fetchCountryCode(phone: String) = authRepository.sendPhoneVerificationCode(phone)

    /**
     * Stores the login in order: tokens and profile to preferences, the profile id to analytics,
     * then the profile to the local repository.
     */
    private fun saveProfile(profile: Profile, accessToken: String, refreshToken: String) {
        PreferenceStore.getInstance().apply {
            saveProfile(profile, accessToken, refreshToken)
        }

        AnalyticsTracker.setProfileId(profile.profileID.toString())
        profileRepository.saveProfile(profile)
    }

    private fun savePhoneNumber() {
        PreferenceStore.getInstance().apply {
            userPhoneNumber = phoneNumber
        }
    }

    /**
     * Each tick subtracts the elapsed seconds from duration, and takeUntil lets the first value at
     * or below zero through before completing. For duration 90 it emits (1, 30), then (1, 29), and
     * ends with (0, 0) after 90 seconds.
     */
    fun countdown(duration: Long): Observable<Pair<Long, Long>> {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { duration.subtractFromElapsed(it) }
            .takeUntil(Predicate { it.isCountdownFinished() })
            .map { it.toMinutesAndSeconds() }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun verifyCode(code: String): Single<Profile> {
        return getPhoneNumber()
                .flatMap { verifyPhone(code, it) }
                .singleIoToMainThread()
    }

    /**
     * The login is remembered before the request, so getAccountInfo and signIn use it even if
     * fetchLoginInfo fails.
     */
    fun startLogin(login: String): Single<LoginInfo> {
        phoneNumber = login

        return authRepository.fetchLoginInfo(login)
                .singleIoToMainThread()
    }

    fun connectSocialAccount(login: String, password: String, socialId: String): Completable {
        return authRepository.connectSocialAccount(login, password, socialId)
                .ignoreElement()
                .completableIoToMainThread()
    }

    fun observePhoneNumber() = getPhoneNumber().singleIoToMainThread()

    fun getAccountInfo(): Single<ForgotPasswordHolder> {
        return authRepository.fetchAccountInfo(phoneNumber)
                .singleIoToMainThread()
    }

    fun getLogin() = phoneNumber

    fun loginWithSocialNetwork(token: String, socialNetwork: SocialNetwork): Completable {
        return authRepository.loginWithSocialNetwork(token, socialNetwork)
            .map { it.verifyConnectedAccount() }
            .ignoreElement()
            .completableIoToMainThread()
    }

    fun requestCountryCode(): Single<PhoneVerificationCode> {
        return getPhoneNumber()
            .flatMap { fetchCountryCode(it) }
            .singleIoToMainThread()
    }

    fun signUpWithToken(token: String, password: String): Single<Profile> {
        return authRepository.signUpWithToken(password, token)
            .singleIoToMainThread()
    }

    fun setLogin(login: String) {
        phoneNumber = login
    }

    /**
     * Copies the in-memory phoneNumber into preferences on subscribe, which is the value
     * getPhoneNumber reads.
     */
    fun persistPhoneNumber(): Completable {
        return Completable.fromAction(this::savePhoneNumber)
            .completableIoToMainThread()
    }

    fun signIn(password: String): Completable {
        return authRepository.signIn(phoneNumber, password)
                .ignoreElement()
                .completableIoToMainThread()
    }

    fun loginWithPassword(login: String, password: String): Single<Profile> {
        phoneNumber = login
        return authRepository.loginWithPassword(login, password)
            .singleIoToMainThread()
    }
}
