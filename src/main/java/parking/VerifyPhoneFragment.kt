package parking

import k.q_2
import m.n_2
import m.o_2
import m.p_2

data class VerifyPhoneFragment(
    val typename: String,
    val access: String?,
    val refresh: String?,
    val profile: Profile2
) {
    /**
     * Writes in selections order, and the profile goes last through its own marshaller.
     */
    fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
            writer.e(VerifyPhoneFragmentMapper.selections[0], typename)
            writer.e(VerifyPhoneFragmentMapper.selections[1], access)
            writer.e(VerifyPhoneFragmentMapper.selections[2], refresh)
            writer.f(VerifyPhoneFragmentMapper.selections[3], profile.marshaller())
        }
    }

    override fun toString(): String =
        "VerifyPhoneGqlFragment(__typename=$typename, access=$access, refresh=$refresh, profile=$profile)"

    data class Profile2(
        val typename: String,
        val fragments: ProfileFragments
    ) {
        /**
         * __typename is written first, then the fragment's fields go into the same writer,
         * mirroring map reading both from one object.
         */
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.e(ProfileMapper2.selections[0], typename)
                fragments.marshaller().a(writer)
            }
        }

        override fun toString(): String = "Profile(__typename=$typename, fragments=$fragments)"

        companion object ProfileMapper2 {
            // Response fields, in the order they are read and written
            private val selections: Array<q_2> = arrayOf(
                q_2.g.i("__typename", "__typename", null, false, null),
                q_2.g.i("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, and the same reader is then handed to
             * ProfileFragmentsMapper rather than a nested one.
             */
            fun map(reader: o_2): Profile2 = Profile2(
                reader.h(selections[0])!!,
                ProfileFragments.ProfileFragmentsMapper.map(reader)
            )
        }

        data class ProfileFragments(
            val currentProfileGqlFragment: CurrentProfileGqlFragment
        ) {
            fun marshaller(): n_2 = object : n_2 {
                override fun a(writer: p_2) {
                    // The fragment's own marshaller writes through this writer, so its fields land
                    // beside __typename.
                    writer.a(currentProfileGqlFragment.marshaller())
                }
            }

            override fun toString(): String = "Fragments(currentProfileGqlFragment=$currentProfileGqlFragment)"

            companion object ProfileFragmentsMapper {
                // The spread fragment is read from the same object as the profile
                private val selections: Array<q_2> = arrayOf(
                    q_2.g.e("__typename", "__typename", null)
                )

                /**
                 * The !! makes a null CurrentProfileGqlFragment throw, so every profile must carry
                 * that fragment's fields.
                 */
                fun map(reader: o_2): ProfileFragments = ProfileFragments(
                    reader.a(selections[0], CurrentProfileGqlFragment.Companion::map)!!
                )
            }
        }
    }

    companion object VerifyPhoneFragmentMapper {
        // Response fields, in the order they are read and written
        private val selections: Array<q_2> = arrayOf(
            q_2.g.i("__typename", "__typename", null, false, null),
            q_2.g.i("access", "access", null, true, null),
            q_2.g.i("refresh", "refresh", null, true, null),
            q_2.g.h("profile", "profile", null, false, null)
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
         * access and refresh may be null. __typename and profile are required and throw through !!
         * when null, matching the false nullability flags at indices 0 and 3.
         */
        fun map(reader: o_2): VerifyPhoneFragment = VerifyPhoneFragment(
            reader.h(selections[0])!!,
            reader.h(selections[1]),
            reader.h(selections[2]),
            reader.g<Profile2>(selections[3]) { r: o_2 ->
                Profile2.ProfileMapper2.map(r)
            }!!
        )
    }
}
