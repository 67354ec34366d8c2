/*
 * Maps the CreateTokenPair GraphQL fragment between Apollo's ResponseReader and
 * ResponseFieldMarshaller and Kotlin data classes. The fragment holds an access token, a refresh
 * token and a nested profile. On reading, the companion invoke reads fields in array order and
 * passes the profile object to Profile2. Profile2's Fragments then builds a
 * CurrentProfileGqlFragment from that same profile object. Writing runs the reverse path, with
 * each marshaller writing its own fields and then delegating to the nested one. Readers and
 * writers index the shared fields arrays, so positions must stay aligned with the declared order.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CreateTokenPairGqlFragment(
  val __typename: String,
  val access: String,
  val refresh: String,
  val profile: Profile2
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    writer.writeString(fields[1], access)
    writer.writeString(fields[2], refresh)
    writer.writeObject(fields[3], profile.marshaller())
  }

  companion object {
    /**
     * Each !! turns a missing field into a NullPointerException rather than a partly built object,
     * since all four entries in fields are declared non-optional.
     */
    operator fun invoke(reader: ResponseReader): CreateTokenPairGqlFragment = reader.run {
      val typename = readString(fields[0])!!
      val access = readString(fields[1])!!
      val refresh = readString(fields[2])!!
      // readObject hands Profile2 a reader scoped to the profile object, from which it reads
      // __typename and then the fragment.
      val profile = readObject(fields[3]) { Profile2(it) }!!
      CreateTokenPairGqlFragment(typename, access, refresh, profile)
    }

    val fields = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("access", "access", null, false, null),
      ResponseField.forString("refresh", "refresh", null, false, null),
      ResponseField.forObject("profile", "profile", null, false, null)
    )

    /**
     * The profile selection spreads CurrentProfileGqlFragment, so any GraphQL document built from
     * this text must also include that fragment's fragmentSource for the spread to resolve.
     */
    val fragmentSource = """fragment CreateTokenPairGqlFragment on CreateTokenPair {
        |  __typename
        |  access
        |  refresh
        |  profile {
        |    __typename
        |    ...CurrentProfileGqlFragment
        |  }
        |}""".trimMargin()
  }

  data class Profile2(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // Fragment fields go into the same writer rather than a nested object, mirroring how
      // Fragments reads them from the same profile reader.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "Profile(__typename=$__typename, fragments=$fragments)"

    companion object {
      operator fun invoke(reader: ResponseReader): Profile2 = reader.run {
        val typename = readString(fields[0])!!
        val fragments = Fragments(reader) // Read a fragment directly, no extra objects to read
        Profile2(typename, fragments)
      }

      val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val currentProfileGqlFragment: CurrentProfileGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(currentProfileGqlFragment.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val currentProfileGqlFragment = readFragment(
            fields.first(),
            CurrentProfileGqlFragment.Companion::invoke
          )!!
          Fragments(currentProfileGqlFragment)
        }

        val fields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
}
