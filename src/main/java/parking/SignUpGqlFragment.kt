/*
 * Holds a sign-up result with optional access and refresh strings and a required nested profile,
 * whose contents come from CurrentProfileGqlFragment. Parsing runs top-down: parse reads the
 * scalars, readObject passes a nested reader to Profile.parse, and that method reads __typename
 * and then hands the same reader to Fragments.parse. Marshalling mirrors this path, with each
 * level writing through its own marshaller. Each of the three levels has its own private fields
 * array, indexed by position in that level's methods.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SignUpGqlFragment(
    val __typename: String,
    val access: String?,
    val refresh: String?,
    val profile: Profile,
) {
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(fields[0], this.__typename)
        it.writeString(fields[1], this.access)
        it.writeString(fields[2], this.refresh)
        // Writes profile as a nested object. The nested writer passed to Profile's marshaller
        // receives that object's fields.
        it.writeObject(fields[3], this.profile.toMarshaller())
    }

    data class Profile(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(fields[0], this.__typename)
            // Calls the fragment marshaller directly with the same writer, so the fragment's
            // fields sit inside the profile object rather than one level deeper.
            this.fragments.toMarshaller().marshal(it)
        }

        data class Fragments(
            val currentProfileGqlFragment: CurrentProfileGqlFragment,
        ) {
            fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // Hands all writing of the spread fragment to that fragment's own marshaller.
                it.writeFragment(this.currentProfileGqlFragment.marshaller())
            }

            companion object {
                /**
                 * The single fragment entry is named __typename; parse reads the spread fragment
                 * through it.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )

                fun parse(reader: ResponseReader): Fragments {
                    // Builds the fragment through CurrentProfileGqlFragment.invoke on the given
                    // reader. A null result throws at !!, so a profile without that fragment
                    // cannot be parsed.
                    val currentProfileGqlFragment = reader.readFragment<CurrentProfileGqlFragment>(fields[0]) {
                        CurrentProfileGqlFragment.invoke(it)
                    }!!
                    return Fragments(
                        currentProfileGqlFragment = currentProfileGqlFragment
                    )
                }
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )

            /**
             * The reader here is the profile object's own, so Fragments.parse reads the spread
             * fragment at the profile level.
             */
            fun parse(reader: ResponseReader): Profile {
                val typename = reader.readString(fields[0])!!
                val fragments = Fragments.parse(reader)
                return Profile(
                    __typename = typename,
                    fragments = fragments,
                )
            }
        }
    }

    companion object {
        /**
         * Only access and refresh are marked optional. The profile entry is a required nested
         * object.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("access", "access", null, true, null),
            ResponseField.forString("refresh", "refresh", null, true, null),
            ResponseField.forObject("profile", "profile", null, false, null),
        )

        fun parse(reader: ResponseReader): SignUpGqlFragment {
            val typename = reader.readString(fields[0])!!
            val access = reader.readString(fields[1])
            val refresh = reader.readString(fields[2])
            // Profile.parse runs on the nested reader for the profile object. A missing profile
            // throws at !!.
            val profile = reader.readObject<Profile>(fields[3]) {
                Profile.parse(it)
            }!!
            return SignUpGqlFragment(
                __typename = typename,
                access = access,
                refresh = refresh,
                profile = profile,
            )
        }

        /**
         * The profile selection spreads CurrentProfileGqlFragment, which Profile.Fragments reads
         * and writes.
         */
        private val FRAGMENT_DEFINITION: String =
            "fragment SignUpGqlFragment on SignUp {\n  __typename\n  access\n  refresh\n  profile {\n    __typename\n    ...CurrentProfileGqlFragment\n  }\n}"
    }
}
