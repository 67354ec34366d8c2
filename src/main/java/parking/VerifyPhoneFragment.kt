/*
 * Reads a GraphQL object with nullable access and refresh strings and a required profile object
 * into VerifyPhoneFragment, and writes it back through marshallers. The profile is read by
 * Profile2's mapper, which reads its __typename and then hands the same reader to
 * ProfileFragmentsMapper. That way the spread CurrentProfileGqlFragment is read from the profile
 * object itself rather than from a child field. Writing follows the same path: the profile
 * marshaller writes __typename and then lets the fragment marshaller write into the same writer.
 * Each mapper's selections array fixes the index order that its map and its marshaller share.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class VerifyPhoneFragment(
    val typename: String,
    val access: String?,
    val refresh: String?,
    val profile: Profile2
) {
    /**
     * Writes the four selections in index order. Null access or refresh values go straight to
     * writeString, and the profile object is written through the marshaller Profile2 builds.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(VerifyPhoneFragmentMapper.selections[0], typename)
            writer.writeString(VerifyPhoneFragmentMapper.selections[1], access)
            writer.writeString(VerifyPhoneFragmentMapper.selections[2], refresh)
            writer.writeObject(VerifyPhoneFragmentMapper.selections[3], profile.marshaller())
        }
    }

    override fun toString(): String =
        "VerifyPhoneGqlFragment(__typename=$typename, access=$access, refresh=$refresh, profile=$profile)"

    /**
     * Holds the profile object's own __typename plus the fields carried by the spread fragment,
     * which ProfileFragments wraps.
     */
    data class Profile2(
        val typename: String,
        val fragments: ProfileFragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(ProfileMapper2.selections[0], typename)
                // Called on the same writer rather than through writeObject, so the fragment's
                // fields land inside the profile object alongside __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String = "Profile(__typename=$typename, fragments=$fragments)"

        companion object ProfileMapper2 {
            // Response fields, in the order they are read and written
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The reader here is the profile object's reader; after __typename is read,
             * ProfileFragmentsMapper.map gets that same reader, not a nested one.
             */
            fun map(reader: ResponseReader): Profile2 = Profile2(
                reader.readString(selections[0])!!,
                ProfileFragments.ProfileFragmentsMapper.map(reader)
            )
        }

        data class ProfileFragments(
            val currentProfileGqlFragment: CurrentProfileGqlFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(currentProfileGqlFragment.marshaller())
                }
            }

            override fun toString(): String = "Fragments(currentProfileGqlFragment=$currentProfileGqlFragment)"

            companion object ProfileFragmentsMapper {
                // The spread fragment is read from the same object as the profile
                private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the spread fragment from the profile's reader; a null result from
                 * readFragment throws NullPointerException at the !!.
                 */
                fun map(reader: ResponseReader): ProfileFragments = ProfileFragments(
                    reader.readFragment(selections[0], CurrentProfileGqlFragment.Companion::invoke)!!
                )
            }
        }
    }

    companion object VerifyPhoneFragmentMapper {
        // Response fields, in the order they are read and written
        private val selections: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("access", "access", null, true, null),
            ResponseField.forString("refresh", "refresh", null, true, null),
            ResponseField.forObject("profile", "profile", null, false, null)
        )

        private const val fragmentDefinition: String = "fragment VerifyPhoneGqlFragment on VerifyPhone {\n" +
                """  __typename
""" +
                """  access
""" +
                """  refresh
""" +
                """  profile {
""" +
                """    __typename
""" +
                """    ...CurrentProfileGqlFragment
""" +
                """  }
""" +
                "}"

        /**
         * Only __typename and profile are required; access and refresh may be null, and a null
         * profile throws NullPointerException at the !!.
         */
        fun map(reader: ResponseReader): VerifyPhoneFragment = VerifyPhoneFragment(
            reader.readString(selections[0])!!,
            reader.readString(selections[1]),
            reader.readString(selections[2]),
            reader.readObject<Profile2>(selections[3]) { r: ResponseReader ->
                Profile2.ProfileMapper2.map(r)
            }!!
        )
    }
}
