/*
 * Fetches, stores and updates the signed-in user's profile. Network calls go through the Apollo
 * GraphQL client as Rx Singles, are unwrapped with unwrapGraphqlData and are converted by
 * ProfileMapper. getProfile and register then store the result through saveProfile, which marks it
 * authenticated. login returns the verified profile without storing it. The remaining reads go
 * straight to ProfileDao.
 */
package app.parking.data

import api.requests.UpdateProfileInfoBody
import app.dto.PhoneVerificationCode
import app.extensions.unwrapGraphqlData
import app.parking.dao.ProfileDao
import app.tickets.GetProfileQuery
import app.vehicle.SendVerificationCodeMutation
import app.vehicle.AndroidUpdateProfileV1Mutation
import app.vehicle.AndroidVerifyPhoneV1Mutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.Rx3Apollo
import io.brasazo.premiumparking.api.mapper.api.ProfileMapper
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class ProfileRepository2(
    private val graphqlApi: ApolloClient,
    private val profileDao: ProfileDao,
    private val profileMapper: ProfileMapper,

    ) : ProfileRepository {

    /**
     * Whether the profile shows competitor locations. Any DAO error counts as no.
     */
    override fun isCompetitorAccount(): Single<Boolean> = profileDao.getShowCompetitorLocationsSingle()
        .onErrorReturn { false }

    /**
     * singleOrError fails if Apollo emits no response or more than one. A missing profile fragment
     * fails the Single with LocationNotFoundException.
     */
    override fun getProfile(): Single<Profile> {
        return Rx3Apollo.from(graphqlApi.query(GetProfileQuery()))
            .singleOrError()
            .unwrapGraphqlData()
            .map { response ->
                response.me?.fragments?.currentProfileGqlFragment?.let {
                    profileMapper.mapCurrentProfile(it)
                } ?: throw LocationNotFoundException("Profile is empty or null")
            }
            .map {
                // The profile is saved before it is emitted, so an insert error becomes the
                // Single's error.
                saveProfile(it)
                it
            }
    }

    /**
     * Reads only the local DAO copy and makes no network call.
     */
    override fun refreshProfile(): Single<Profile> {
        return profileDao.getProfileSingle()
    }

    override fun authenticate(phone: String): Single<PhoneVerificationCode> {
        return Rx3Apollo.from(graphqlApi.mutate(SendVerificationCodeMutation(phone)))
            .singleOrError()
            .unwrapGraphqlData()
            .map { profileMapper.mapVerificationCode(it.send_phone_verification_code) }
    }

    override fun observeProfile(): Flowable<Profile> = profileDao.observeProfile()

    /**
     * True only if a cached profile exists, its four contact fields are non-empty and
     * isPhoneVerificationRequired is exactly false. For example, with no cached profile,
     * profile?.firstName is null, isNullOrEmpty() is true, and the first test already gives false.
     */
    override fun hasCachedProfile(): Boolean {
        val profile = getCachedProfile()
        return profile?.firstName.isNullOrEmpty() == false
                && profile?.lastName.isNullOrEmpty() == false
                && profile?.phone.isNullOrEmpty() == false
                && profile?.email.isNullOrEmpty() == false
                && profile?.isPhoneVerificationRequired == false
    }

    override fun saveProfile(profile: Profile) {
        profile.apply {
            // This changes the caller's own object, not a copy, and isRegistered later reads this
            // flag from the stored row.
            isAuthenticated = true
        }


        profileDao.insert(profile)
    }

    override fun clearProfile() {
        // Clearing consists only of this one DAO call, which marks email confirmation as required.
        profileDao.setEmailConfirmationRequired(true)
    }

    override fun register(
        firstName: String,
        lastName: String,
        phone: String,
        email: String
    ): Single<Profile> {

        // Builds the request body and takes its profile back out with `with`. Only its four fields
        // are used below, each sent as an optional input.
        val profile: UpdateProfileInfoBody.Profile = with(
            UpdateProfileInfoBody(
                profile = UpdateProfileInfoBody.Profile(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phone = phone
                )
            )
        ) {
            profile
        }

        // The updated profile in the response is mapped and saved just as in getProfile.
        return Rx3Apollo.from(
            graphqlApi.mutate(
                AndroidUpdateProfileV1Mutation(
                    email = Input.optional(profile.email),
                    firstName = Input.optional(profile.firstName),
                    lastName = Input.optional(profile.lastName),
                    phone = Input.optional(profile.phone)
                )
            )
        )
            .singleOrError()
            .unwrapGraphqlData()
            .map { response ->
                profileMapper.mapCurrentProfile(response.update_profile.fragments.currentProfileGqlFragment)
            }
            .map {

                saveProfile(it)
                it
            }
    }

    override fun isRegistered(): Boolean {
        // Gives false when there is no cached profile, because null == true is false.
        return profileDao.getProfile()?.isAuthenticated == true
    }

    override fun login(phone: String, code: String): Single<Profile> {
        return Rx3Apollo.from(graphqlApi.mutate(AndroidVerifyPhoneV1Mutation(phone, code)))
            .singleOrError()
            .unwrapGraphqlData()
            .map { profileMapper.mapVerifyPhone(it.verify_phone.fragments.verifyPhoneGqlFragment).profile }
    }

    /**
     * A blocking DAO read that returns null when nothing is stored.
     */
    override fun getCachedProfile(): Profile? {
        return profileDao.getProfile()
    }
}
