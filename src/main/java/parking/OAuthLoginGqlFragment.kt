/*
 * Maps a GraphQL OmniauthLogin selection into immutable Kotlin objects and back. Reading starts in
 * the companion map function. It reads each field with the matching FIELDS descriptor and hands
 * nested objects to Omniauth_profile_info.map and Profile.map. Profile in turn reads its fragment
 * through Fragments.map. Writing runs the other way: each marshaller writes its own fields and
 * calls the nested marshallers. Each FIELDS array is used by position, so the order of its entries
 * must match the indexes used in map and marshaller.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nullable properties mirror the descriptors whose optional flag is true in FIELDS; the others are
 * required, and map throws if the response holds null for them.
 */
data class OAuthLoginGqlFragment(
  val __typename: String,
  val access: String?,
  val refresh: String?,
  val omniauth_profile_info: Omniauth_profile_info,
  val profile: Profile?
) {
  /**
   * Null values for access, refresh and profile are passed straight to the writer, so a login
   * without a profile still writes the profile key with a null object.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    writer.writeString(FIELDS[1], access)
    writer.writeString(FIELDS[2], refresh)
    writer.writeObject(FIELDS[3], omniauth_profile_info.marshaller())
    writer.writeObject(FIELDS[4], profile?.marshaller())
  }

  companion object {
    /**
     * The fourth argument is the optional flag: access, refresh and profile may be null, while
     * __typename and omniauth_profile_info are required.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("access", "access", null, true, null),
        ResponseField.forString("refresh", "refresh", null, true, null),
        ResponseField.forObject("omniauth_profile_info", "omniauth_profile_info", null, false, null),
        ResponseField.forObject("profile", "profile", null, true, null)
    )

    /**
     * trimMargin strips everything up to and including each leading | so the text loses its source
     * indentation; the profile block spreads CurrentProfileGqlFragment, whose definition is not
     * part of this string.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment OAuthLoginGqlFragment on OmniauthLogin {
    |  __typename
    |  access
    |  refresh
    |  omniauth_profile_info {
    |    __typename
    |    id
    |    avatar_url
    |    email
    |    provider
    |    first_name
    |  }
    |  profile {
    |    __typename
    |    ...CurrentProfileGqlFragment
    |  }
    |}
    """.trimMargin()

    fun map(reader: ResponseReader): OAuthLoginGqlFragment {
      // !! turns a null in a required field into a NullPointerException, so a malformed response
      // fails here instead of building a half-filled object.
      val typename = reader.readString(FIELDS[0])!!
      val access = reader.readString(FIELDS[1])
      val refresh = reader.readString(FIELDS[2])
      // The lambda's reader reads the nested omniauth_profile_info object, and the result must not
      // be null.
      val omniauthProfileInfo = reader.readObject<Omniauth_profile_info>(FIELDS[3]) { reader ->
        Omniauth_profile_info.map(reader)
      }!!
      // There is no !! here, so a null profile stays null, matching its optional descriptor.
      val profile = reader.readObject<Profile>(FIELDS[4]) { reader ->
        Profile.map(reader)
      }
      return OAuthLoginGqlFragment(
          __typename = typename,
          access = access,
          refresh = refresh,
          omniauth_profile_info = omniauthProfileInfo,
          profile = profile
      )
    }
  }

  data class Profile(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields go into the same writer as the profile's own __typename, not into a
      // nested object, because the spread fragment's fields sit at the profile's level.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Profile {
        val typename = reader.readString(FIELDS[0])!!
        // Fragments.map uses the same reader as the profile, since the spread fragment's fields
        // are flattened into the profile object.
        val fragments = Fragments.map(reader)
        return Profile(
            __typename = typename,
            fragments = fragments
        )
      }
    }

    data class Fragments(
      val currentProfileGqlFragment: CurrentProfileGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(currentProfileGqlFragment.marshaller())
      }

      companion object {
        /**
         * The fragment descriptor is keyed on __typename, the same key the profile reads first.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // Parsing is delegated to CurrentProfileGqlFragment; a null result throws, so every
          // non-null profile must carry that fragment.
          val currentProfileGqlFragment = reader.readFragment<CurrentProfileGqlFragment>(FIELDS[0]) { reader ->
            CurrentProfileGqlFragment.invoke(reader)
          }!!
          return Fragments(
              currentProfileGqlFragment = currentProfileGqlFragment
          )
        }
      }
    }
  }

  data class Omniauth_profile_info(
    val __typename: String,
    val id: String,
    val avatar_url: String?,
    val email: String?,
    val provider: String,
    val first_name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // id uses the custom scalar FieldType.ID, so FIELDS[1] is cast to CustomTypeField and
      // written through writeCustom rather than as a plain string.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], avatar_url)
      writer.writeString(FIELDS[3], email)
      writer.writeString(FIELDS[4], provider)
      writer.writeString(FIELDS[5], first_name)
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
          ResponseField.forString("avatar_url", "avatar_url", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("provider", "provider", null, false, null),
          ResponseField.forString("first_name", "first_name", null, true, null)
      )

      fun map(reader: ResponseReader): Omniauth_profile_info {
        val typename = reader.readString(FIELDS[0])!!
        // The same cast is needed for reading; the custom value is read as String and must not be
        // null.
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val avatarUrl = reader.readString(FIELDS[2])
        val email = reader.readString(FIELDS[3])
        // provider is required while avatar_url, email and first_name may be null, e.g. a response
        // with id "7", provider set and no email maps to email = null.
        val provider = reader.readString(FIELDS[4])!!
        val firstName = reader.readString(FIELDS[5])
        return Omniauth_profile_info(
            __typename = typename,
            id = id,
            avatar_url = avatarUrl,
            email = email,
            provider = provider,
            first_name = firstName
        )
      }
    }
  }
}
