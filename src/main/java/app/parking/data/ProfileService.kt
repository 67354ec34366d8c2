/*
 * Declares the account calls: phone verification, email and password sign-in, account lookups by
 * email, sign-up with a token and social sign-in. Each call returns an RxJava Single.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.enums.SocialNetwork
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Single

import app.dto.ForgotPasswordHolder
import app.dto.LoginInfo
import app.dto.PhoneVerificationCode
import app.dto.SocialLogin

interface ProfileService {

    fun sendPhoneVerificationCode(phone: String) : Single<PhoneVerificationCode>

    fun signIn(
        email: String,
        password: String
    ) : Single<Profile>

    /**
     * Both lookups take only the email but return different holders: ForgotPasswordHolder here and
     * LoginInfo below.
     */
    fun fetchAccountInfo(email: String) : Single<ForgotPasswordHolder>

    fun fetchLoginInfo(email: String) : Single<LoginInfo>


    /**
     * Takes the phone together with the code and, like the password sign-ins, yields a Profile.
     */
    fun verifyPhoneCode(
        phone: String,
        code: String
    ) : Single<Profile>

    fun loginWithPassword(
        email: String,
        password: String
    ) : Single<Profile>

    /**
     * Signs in like signIn and links the social account socialId to the profile.
     */
    fun connectSocialAccount(
        email: String,
        password: String,
        socialId: String
    ) : Single<Profile>

    fun signUpWithToken(
        password: String,
        token: String
    ) : Single<Profile>

    /**
     * The only call here that yields a SocialLogin instead of a Profile.
     */
    fun loginWithSocialNetwork(
        token: String,
        network: SocialNetwork
    ) : Single<SocialLogin>
}
