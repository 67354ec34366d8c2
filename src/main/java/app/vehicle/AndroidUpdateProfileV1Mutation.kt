package app.vehicle

import parking.CurrentProfileGqlFragment

data class AndroidUpdateProfileV1Mutation(
        val email: k.j_2<String> = k.j_2.c.a(),
        val firstName: k.j_2<String> = k.j_2.c.a(),
        val lastName: k.j_2<String> = k.j_2.c.a(),
        val phone: k.j_2<String> = k.j_2.c.a()) : k.l_2<AndroidUpdateProfileV1Mutation.Data, AndroidUpdateProfileV1Mutation.Data, k.m_2.c_2> {

    /**
     * Kept out of Java serialization; data-class equality uses only the four constructor fields
     * anyway.
     */
    @Transient
    private val variables: k.m_2.c_2 = object : k.m_2.c_2() {
        override fun c(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // A variable is sent only when its b flag is set, so an unset field is left out of the
            // request rather than sent as null.
            if (email.b) {
                result["email"] = email.a
            }
            if (firstName.b) {
                result["firstName"] = firstName.a
            }
            if (lastName.b) {
                result["lastName"] = lastName.a
            }
            if (phone.b) {
                result["phone"] = phone.a
            }

            return result
        }
        override fun b(): m.f_2 = object : m.f_2 {
            override fun a(writer: m.g) {
                // These checks must match those in c() so the map and the written variables always
                // hold the same keys.
                if (email.b) {
                    writer.a("email", email.a)
                }
                if (firstName.b) {
                    writer.a("firstName", firstName.a)
                }
                if (lastName.b) {
                    writer.a("lastName", lastName.a)
                }
                if (phone.b) {
                    writer.a("phone", phone.a)
                }
            }
        }
    }

    override fun a(): m.m_2<Data> = m.m_2.invoke { Data.map(it) }

    override fun name(): k.n_2 = operationName

    override fun e(): String = "3effa0df638cf8cfdf758a58bdef7f265e31c007f5700d8b033beeabc016284f"

    override fun b(): String = document

    override fun f(): k.m_2.c_2 = variables

    override fun c(data: Data): Data = data

    override fun d(autoPersist: Boolean, optimizeQuery: Boolean,
                   scalarTypeAdapters: k.s_2): rd.h_2 = m.h_2.a(this,
            autoPersist, optimizeQuery, scalarTypeAdapters)

    data class Data(val update_profile: Update_profile) : k.m_2.b_2 {
        override fun a(): m.n_2 = m.n_2.invoke { writer ->
            writer.f(responseFields[0], update_profile.marshaller())
        }

        companion object {
            /**
             * Each snake_case attribute refers to a variable by its camelCase name, which must
             * equal the keys written in variables.
             */
            private val responseFields: Array<k.q_2> = arrayOf(
                    k.q_2.g.h("update_profile", "update_profile", mapOf("attributes" to mapOf("email" to mapOf(
                            "kind" to "Variable", "variableName" to "email"), "first_name" to mapOf("kind" to "Variable",
                            "variableName" to "firstName"), "last_name" to mapOf("kind" to "Variable", "variableName" to "lastName"),
                            "phone" to mapOf("kind" to "Variable", "variableName" to "phone"))), false, null))

            fun map(reader: m.o_2): Data {
                // A null update_profile throws here instead of producing a Data.
                val updateProfile = reader.g<Update_profile>(responseFields[0]) { reader1 -> Update_profile.map(reader1) }!!
                return Data(updateProfile)
            }
        }
    }

    data class Update_profile(val __typename: String, val fragments: Fragments) {
        fun marshaller(): m.n_2 = m.n_2.invoke { writer ->
            writer.e(responseFields[0], __typename)
            fragments.marshaller().a(writer)
        }

        data class Fragments(val currentProfileGqlFragment: CurrentProfileGqlFragment) {
            fun marshaller(): m.n_2 = m.n_2.invoke { writer ->
                writer.a(currentProfileGqlFragment.marshaller())
            }

            companion object {
                private val responseFields: Array<k.q_2> = arrayOf(
                        k.q_2.g.e("__typename", "__typename", null)
                )

                fun map(reader: m.o_2): Fragments {
                    // Throws if the fragment cannot be read from the response.
                    val currentProfileGqlFragment = reader.a<CurrentProfileGqlFragment>(responseFields[0]) { reader1 -> CurrentProfileGqlFragment.map(reader1) }!!
                    return Fragments(currentProfileGqlFragment)
                }
            }
        }

        companion object {
            private val responseFields: Array<k.q_2> = arrayOf(
                    k.q_2.g.i("__typename", "__typename", null, false, null),
                    k.q_2.g.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: m.o_2): Update_profile {
                val __typename = reader.h(responseFields[0])!!
                // The fragment is read from the same reader as __typename, because its fields sit
                // on the same update_profile object.
                val fragments = Fragments.map(reader)
                return Update_profile(__typename, fragments)
            }
        }
    }

    companion object {
        private val operationName: k.n_2 = object : k.n_2 {
            override fun name(): String = "AndroidUpdateProfileV1"
        }

        /**
         * "$" is concatenated on its own so Kotlin does not read $email and the other variables as
         * string templates. The variable names here must match the keys in variables and
         * responseFields.
         */
        private val document: String = m.k_2.a("mutation AndroidUpdateProfileV1($" + "email: String, $" + "firstName: String, $" + "lastName: String, $" + "phone: String) " + "{\n" + "  update_profile(attributes: {email: $" + "email, " + "first_name: $" + "firstName, " + "last_name: $" + "lastName, " + "phone: $" + "phone}) {\n" + "    __typename\n" + "    ...CurrentProfileGqlFragment\n" + "  }\n" + "}\n" + "fragment CurrentProfileGqlFragment on CurrentProfile {\n" + "  __typename\n" + "  id\n" + "  auth_token\n" + "  email\n" + "  email_confirmation_required\n" + "  first_name\n" + "  last_name\n" + "  phone\n" + "  phone_confirmation_required\n" + "  show_competitor_locations\n" + "  password_reset_token\n" + "  tickets_count\n" + "}")
    }
}
