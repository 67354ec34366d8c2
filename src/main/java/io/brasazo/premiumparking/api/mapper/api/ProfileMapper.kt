/*
 * Builds the app's login, sign-up, password-reset and phone-verification results from GraphQL auth
 * responses. Every path that carries a profile sends it through mapProfile. Two private
 * toSocialProfile extensions convert social-login info from the two response types it arrives in.
 * The token-returning mappers wrap the access and refresh tokens with the profile in JwtProfile or
 * SocialLogin, and the class keeps no state.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.dto.ForgotPasswordHolder
import app.dto.JwtProfile
import app.dto.LoginInfo
import app.dto.PhoneVerificationCode
import app.dto.SocialLogin
import app.tickets.AndroidCheckLoginV1Query
import app.vehicle.SendResetPasswordNotificationMutation
import app.vehicle.SendVerificationCodeMutation
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.room.entity.Profile
import parking.CreateTokenPairGqlFragment
import parking.CurrentProfileGqlFragment
import parking.OAuthLoginGqlFragment
import parking.ResetPasswordGqlFragment
import parking.SignUpGqlFragment
import parking.VerifyPhoneFragment

class ProfileMapper {

    /**
     * The this@run qualifiers take each value from the fragment rather than from the Profile being
     * filled, which has properties of the same names. Without them, the unqualified names would
     * resolve to the apply receiver and copy the Profile onto itself.
     */
    private fun mapProfile(profile: CurrentProfileGqlFragment) =
        profile.run {
            Profile().apply {
                profileID = id.toInt()
                firstName = this@run.firstName
                lastName = this@run.lastName
                email = this@run.email
                phone = this@run.phone
                emailVerificationRequired = this@run.emailConfirmationRequired
                phoneVerificationRequired = this@run.phoneConfirmationRequired
                passwordResetToken = this@run.passwordResetToken
                ticketsCount = this@run.ticketsCount
            }
        }

    /**
     * A missing email, first name or avatar becomes an empty string, while id and provider are
     * copied unchanged.
     */
    private fun OAuthLoginGqlFragment.Omniauth_profile_info.toSocialProfile() =
        SocialProfile(
            id = id,
            email = email ?: "",
            firstName = first_name ?: "",
            avatarUrl = avatar_url ?: "",
            provider = provider
        )

    /**
     * The profile is optional here: if any link from profile to its currentProfileGqlFragment is
     * null, SocialLogin gets a null profile. Null tokens become empty strings.
     */
    fun mapAuthMapper(fragment: OAuthLoginGqlFragment) =
        fragment.run {
            val profile = profile?.fragments?.currentProfileGqlFragment?.let { mapProfile(it) }

            SocialLogin(
                accessToken = access ?: "",
                refreshToken = refresh ?: "",
                socialProfile = omniauth_profile_info.toSocialProfile(),
                profile = profile
            )
        }

    /**
     * Unlike the other token mappers, this one passes access and refresh through with no
     * empty-string fallback.
     */
    fun mapConnectAccount(fragment: CreateTokenPairGqlFragment) =
        fragment.run {
            JwtProfile(
                accessToken = access,
                refreshToken = refresh,
                profile = mapProfile(profile.fragments.currentProfileGqlFragment)
            )
        }

    fun mapCurrentProfile(data: CurrentProfileGqlFragment) =
        mapProfile(data)

    /**
     * next_resend_delay is converted to Long, and sending_service is kept as given.
     */
    fun mapForgotPasswordHolder(data: SendResetPasswordNotificationMutation.Send_reset_password_notification) =
        data.run {
            ForgotPasswordHolder(
                sendService = sending_service,
                nextResendDelay = next_resend_delay.toLong()
            )
        }

    /**
     * socialProfile is null when the response has no social-login info.
     */
    fun mapLoginInfo(fragment: AndroidCheckLoginV1Query.Login_info) =
        fragment.run {
            LoginInfo(
                login = login_value,
                type = login_type,
                passwordRequired = password_required,
                socialProfile = fragment.omniauth_profile_info?.toSocialProfile()
            )
        }

    /**
     * Same shape as mapSignUp and mapVerifyPhone: null tokens become empty strings, and the nested
     * profile goes through mapProfile.
     */
    fun mapResetPassword(fragment: ResetPasswordGqlFragment) =
        fragment.run {
            JwtProfile(
                accessToken = access ?: "",
                refreshToken = refresh ?: "",
                profile = mapProfile(profile.fragments.currentProfileGqlFragment)
            )
        }

    fun mapSignUp(fragment: SignUpGqlFragment) =
        fragment.run {
            JwtProfile(
                accessToken = access ?: "",
                refreshToken = refresh ?: "",
                profile = mapProfile(profile.fragments.currentProfileGqlFragment)
            )
        }

    fun mapVerificationCode(data: SendVerificationCodeMutation.SendPhoneVerificationCode) =
        data.run {
            PhoneVerificationCode(
                phone = phone,
                nextResendDelay = next_resend_delay.toLong()
            )
        }

    fun mapVerifyPhone(fragment: VerifyPhoneFragment) =
        fragment.run {
            JwtProfile(
                accessToken = access ?: "",
                refreshToken = refresh ?: "",
                profile = mapProfile(fragment.profile.fragments.currentProfileGqlFragment)
            )
        }

    /**
     * Applies the same field rules as the OAuth variant above, for the social-profile type
     * returned by the login check.
     */
    private fun AndroidCheckLoginV1Query.Omniauth_profile_info.toSocialProfile() =
        SocialProfile(
            id = id,
            email = email ?: "",
            firstName = first_name ?: "",
            avatarUrl = avatar_url ?: "",
            provider = provider
        )
}
