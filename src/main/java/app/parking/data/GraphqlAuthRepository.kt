/*
 * Implements ProfileService on an Apollo GraphQL client. Each method sends one query or mutation,
 * turns Apollo's Observable into a Single, unwraps the response data and maps it through
 * ProfileMapper. Methods that end in a Profile go through processAuthResult. When it decides to,
 * processAuthResult hands the tokens and profile to storeSession while mapping, then emits the
 * Profile. The other calls return mapped DTOs and leave stored state alone. Stored state is the
 * login info, reset notification, verification code and social login.
 */
package app.parking.data

import com.apollographql.apollo.rx3.Rx3Apollo
import analytics.AnalyticsTracker
import analytics.PreferenceStore
import io.brasazo.premiumparking.api.mapper.api.ProfileMapper
import io.brasazo.premiumparking.api.models.enums.SocialNetwork
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo.ApolloClient
import app.extensions.unwrapGraphqlData
import com.apollographql.apollo.api.Input
import app.vehicle.AndroidAccountSignInV1Mutation
import app.vehicle.AndroidSocialSignInV1Mutation
import app.vehicle.ResetPasswordMutation
import app.vehicle.SendResetPasswordNotificationMutation
import app.vehicle.SendVerificationCodeMutation
import app.vehicle.SignUpMutation
import app.vehicle.AndroidVerifyPhoneV1Mutation
import app.tickets.AndroidCheckLoginV1Query
import api.model.AuthProvider
import app.dto.JwtProfile as AuthPair
import app.dto.ForgotPasswordHolder
import app.dto.LoginInfo
import app.dto.PhoneVerificationCode
import app.dto.SocialLogin
import app.parking.dao.ProfileDao

/**
 * Keeps no state of its own; success of an auth Single writes to PreferenceStore's shared
 * instance, AnalyticsTracker and profileDao.
 */
class GraphqlAuthRepository(
    private val graphqlApi: ApolloClient,
    private val profileDao: ProfileDao,
    private val profileMapper: ProfileMapper
) : ProfileService {

    /**
     * Each helper pulls the generated fragment out of the response data and passes it to
     * ProfileMapper. They run inside Single.map, so an exception from a mapper reaches the
     * subscriber as onError.
     */
    private fun mapSignUp(data: SignUpMutation.SignUpMutationData): AuthPair =
        profileMapper.mapSignUp(data.sign_up.fragments.signUpGqlFragment)

    private fun mapConnectAccount(data: AndroidAccountSignInV1Mutation.Data2): AuthPair =
        profileMapper.mapConnectAccount(data.create_token_pair.fragments.createTokenPairGqlFragment)

    private fun mapResetPassword(data: ResetPasswordMutation.Data): AuthPair =
        profileMapper.mapResetPassword(data.update_password.fragments.resetPasswordGqlFragment)

    private fun mapConnectAccountPayload(data: AndroidAccountSignInV1Mutation.Data2): AuthPair =
        profileMapper.mapConnectAccount(data.create_token_pair.fragments.createTokenPairGqlFragment)

    private fun mapAuthResult(data: AndroidSocialSignInV1Mutation.Data): SocialLogin =
        profileMapper.mapAuthMapper(data.omniauthLogin.fragments.oAuthLoginGqlFragment)

    /**
     * Because the when is the return value, it must cover every SocialNetwork value, so a new
     * network will not compile until it is mapped here.
     */
    private fun toAuthProvider(network: SocialNetwork): AuthProvider {
        return when (network) {
            SocialNetwork.FACEBOOK -> AuthProvider.FACEBOOK
            SocialNetwork.GOOGLE -> AuthProvider.GOOGLE
        }
    }

    // With strictCheck the session is only stored when no phone verification is pending.
    private fun Single<AuthPair>.processAuthResult(
        strictCheck: Boolean = false
    ): Single<Profile> {
        return map {
            // Example: loginWithPassword passes true, so a profile with
            // isPhoneVerificationRequired = true is emitted but not stored. Every other caller
            // uses the default false and stores whatever the server returns.
            if (!strictCheck || !it.profile.isPhoneVerificationRequired) {
                storeSession(it.profile, it.accessToken, it.refreshToken)
            }
            it.profile
        }
    }

    override fun fetchLoginInfo(login: String): Single<LoginInfo> {
        // singleOrError makes the Single fail if the Observable completes without a response or
        // emits more than one.
        return Rx3Apollo.from(graphqlApi.query(AndroidCheckLoginV1Query(login))).singleOrError()
            .unwrapGraphqlData()
            .map { profileMapper.mapLoginInfo(it.login_info) }
    }

    /**
     * This sends a mutation, not a query, so each call is a write on the server. The mapped result
     * is returned and no session is stored.
     */
    override fun fetchAccountInfo(login: String): Single<ForgotPasswordHolder> {
        return Rx3Apollo.from(graphqlApi.mutate(SendResetPasswordNotificationMutation(login))).singleOrError()
            .unwrapGraphqlData()
            .map {
                profileMapper.mapForgotPasswordHolder(it.send_reset_password_notification)
            }
    }

    override fun loginWithSocialNetwork(
        token: String,
        socialNetwork: SocialNetwork
    ): Single<SocialLogin> {
        // Social sign-in yields a SocialLogin rather than a Profile and skips processAuthResult,
        // so nothing is persisted here.
        return Rx3Apollo.from(
            graphqlApi.mutate(
                AndroidSocialSignInV1Mutation(
                    token,
                    true,
                    toAuthProvider(socialNetwork)
                )
            )
        ).singleOrError()
            .unwrapGraphqlData()
            .map { mapAuthResult(it) }
    }

    /**
     * Sends the new password with the token through ResetPasswordMutation. The returned token pair
     * is stored without the strict check, so a successful reset leaves the user signed in.
     */
    override fun signUpWithToken(newPassword: String, token: String): Single<Profile> {
        val mutation = ResetPasswordMutation(newPassword, token)
        return Rx3Apollo.from(graphqlApi.mutate(mutation)).singleOrError()
            .unwrapGraphqlData()
            .map { mapResetPassword(it) }
            .processAuthResult()
    }

    /**
     * Only requests a code; the returned Profile-free DTO is mapped and nothing is stored.
     */
    override fun sendPhoneVerificationCode(phone: String): Single<PhoneVerificationCode> {
        return Rx3Apollo.from(graphqlApi.mutate(SendVerificationCodeMutation(phone))).singleOrError()
            .unwrapGraphqlData()
            .map { profileMapper.mapVerificationCode(it.send_phone_verification_code) }
    }


    /**
     * Logs in through SignUpMutation and applies the strict check, so an account still awaiting
     * phone verification comes back without a stored session.
     */
    override fun loginWithPassword(login: String, password: String): Single<Profile> {
        return Rx3Apollo.from(
            graphqlApi.mutate(
                SignUpMutation(
                    login = login,
                    password = password
                )
            )
        ).singleOrError()
            .unwrapGraphqlData()
            .map { mapSignUp(it) }
            .processAuthResult(true)
    }

    /**
     * Plain account sign-in; the token pair is stored unconditionally.
     */
    override fun signIn(login: String, password: String): Single<Profile> {
        return Rx3Apollo.from(graphqlApi.mutate(AndroidAccountSignInV1Mutation(login, password)))
            .singleOrError()
            .unwrapGraphqlData()
            .map { mapConnectAccount(it) }
            .processAuthResult()
    }

    override fun connectSocialAccount(
        login: String,
        password: String,
        socialId: String
    ): Single<Profile> {
        // Same mutation as signIn, but it also sends socialId as an optional input.
        return Rx3Apollo.from(
            graphqlApi.mutate(
                AndroidAccountSignInV1Mutation(
                    login = login,
                    password = password,
                    socialId = Input.optional(socialId)
                )
            )
        ).singleOrError()
            .unwrapGraphqlData()
            .map { mapConnectAccountPayload(it) }
            .processAuthResult()
    }

    /**
     * No strict check here, so every successful code verification ends with a stored session.
     */
    override fun verifyPhoneCode(phone: String, verificationCode: String): Single<Profile> {
        return Rx3Apollo.from(graphqlApi.mutate(AndroidVerifyPhoneV1Mutation(phone, verificationCode))).singleOrError()
            .unwrapGraphqlData()
            .map { profileMapper.mapVerifyPhone(it.verify_phone.fragments.verifyPhoneGqlFragment) }
            .processAuthResult()
    }


    private fun storeSession(
        profile: Profile,
        accessToken: String,
        refreshToken: String
    ) {
        // Tokens go to preferences first, then analytics receives the id, then the profile row is
        // inserted. A throw in an earlier step skips the later ones and surfaces to the subscriber
        // as an error.
        PreferenceStore.getInstance().saveProfile(profile, accessToken, refreshToken)
        AnalyticsTracker.setProfileId(profile.profileID.toString())
        // apply mutates the same Profile instance that processAuthResult emits, so callers also
        // see isAuthenticated = true.
        profileDao.insert(profile.apply {
            isAuthenticated = true
        })
    }
}
