package app.parking.data

import io.brasazo.premiumparking.api.models.enums.SocialNetwork
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Single

import app.dto.ForgotPasswordHolder
import app.dto.LoginInfo
import app.dto.PhoneVerificationCode
import app.dto.SocialLogin

/**
 * Sign-in, sign-up and recovery calls. Each emits a single result or an error.
 */
interface ProfileService {

    fun requestPhoneVerification(phone: String) : Single<PhoneVerificationCode>

    fun signInWithEmail(
        email: String,
        password: String
    ) : Single<Profile>

    fun requestPasswordReset(email: String) : Single<ForgotPasswordHolder>

    fun fetchLoginInfo(email: String) : Single<LoginInfo>


    fun signInWithPhone(
        phone: String,
        code: String
    ) : Single<Profile>

    fun signUpWithEmail(
        email: String,
        password: String
    ) : Single<Profile>

    /**
     * Phone sign-up also takes a name, which signInWithPhone does not.
     */
    fun signUpWithPhone(
        phone: String,
        code: String,
        name: String
    ) : Single<Profile>

    fun linkSocialAccount(
        token: String,
        provider: String
    ) : Single<Profile>

    /**
     * network is nullable, while linkSocialAccount requires its provider as a plain String.
     */
    fun loginWithSocial(
        token: String,
        network: SocialNetwork?
    ) : Single<SocialLogin>
}
