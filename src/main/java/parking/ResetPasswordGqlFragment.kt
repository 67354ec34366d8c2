/*
 * Maps a password-update GraphQL fragment between Apollo's response reader and writer and Kotlin
 * objects: a typename, two optional strings named access and refresh, and a required nested
 * profile. The top-level map reads the scalars, then reads profile as a nested object through
 * Profile2.map. Profile2.map takes the profile's typename and then hands the same reader to
 * Fragments.map, which builds the spread CurrentProfileGqlFragment. marshaller walks the same path
 * in reverse, writing each level by the positions in its fields array.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ResetPasswordGqlFragment(
  val __typename: String,
  val access: String?,
  val refresh: String?,
  val profile: Profile2
) {
  companion object {
    /**
     * The true passed for access and refresh marks them optional, which is why map reads them
     * without !! and marshaller may write null.
     */
    private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("access", "access", null, true, null),
        ResponseField.forString("refresh", "refresh", null, true, null),
        ResponseField.forObject("profile", "profile", null, false, null))

    private const val document = "fragment ResetPasswordGqlFragment on UpdatePassword {\n" +
        "  __typename\n" +
        "  access\n" +
        "  refresh\n" +
        "  profile {\n" +
        "    __typename\n" +
        "    ...CurrentProfileGqlFragment\n" +
        "  }\n" +
        "}"

    fun map(reader: ResponseReader): ResetPasswordGqlFragment {
      val __typename = reader.readString(fields[0])!!
      val access = reader.readString(fields[1])
      val refresh = reader.readString(fields[2])
      // A missing profile object throws here through !!. The lambda's reader covers only the
      // profile object's own fields.
      val profile = reader.readObject(fields[3]) { reader -> Profile2.map(reader) }!!
      return ResetPasswordGqlFragment(__typename = __typename, access = access, refresh = refresh,
          profile = profile)
    }
  }

  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], access)
      writer.writeString(fields[2], refresh)
      writer.writeObject(fields[3], profile.marshaller())
    }
  }

  class Profile2(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): Profile2 {
        val __typename = reader.readString(fields[0])!!
        // Fragments.map gets the profile's own reader because the spread fragment's fields sit
        // inside the profile object rather than under a separate key.
        val fragments = Fragments.map(reader)
        return Profile2(__typename = __typename, fragments = fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The fragment's fields are marshalled straight into this profile's writer, not as a
        // nested object, which matches how map reads them from the same level.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile2) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Profile(__typename=$__typename, fragments=$fragments)"
    }

    class Fragments(
      val currentProfileGqlFragment: CurrentProfileGqlFragment
    ) {
      companion object {
        private val fields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // The fragment is built by CurrentProfileGqlFragment.invoke from the reader. A null
          // result fails at !!, so every Fragments holds a value.
          val currentProfileGqlFragment = reader.readFragment(fields[0]) { reader ->
            CurrentProfileGqlFragment.invoke(reader)
          }!!
          return Fragments(currentProfileGqlFragment = currentProfileGqlFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(currentProfileGqlFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (currentProfileGqlFragment != other.currentProfileGqlFragment) return false

        return true
      }

      override fun hashCode(): Int {
        return currentProfileGqlFragment.hashCode()
      }

      override fun toString(): String {
        return "Fragments(currentProfileGqlFragment=$currentProfileGqlFragment)"
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResetPasswordGqlFragment) return false

    if (__typename != other.__typename) return false
    // access and refresh are compared with nullable !=, so two nulls count as equal, which agrees
    // with both mapping to 0 in hashCode.
    if (access != other.access) return false
    if (refresh != other.refresh) return false
    if (profile != other.profile) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null access or refresh contributes 0. For example, a typename hash of 5 with both strings
    // null and a profile hash of 7 gives ((5*31+0)*31+0)*31+7 = 148962.
    result = 31 * result + (access?.hashCode() ?: 0)
    result = 31 * result + (refresh?.hashCode() ?: 0)
    result = 31 * result + profile.hashCode()
    return result
  }

  override fun toString(): String {
    return "ResetPasswordGqlFragment(__typename=$__typename, access=$access, refresh=$refresh, profile=$profile)"
  }
}
