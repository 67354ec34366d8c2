package app.vehicle

import k.l_2
import k.q_2
import k.s_2
import m.f_2
import m.g
import m.k_2
import m.o_2
import m.p_2
import parking.OAuthLoginGqlFragment
import api.model.AuthProvider

/**
 * Equality and hashing cover exactly the three constructor values.
 */
class AndroidSocialSignInV1Mutation(
        val authCode: String,
        val shouldJWT: Boolean,
        val provider: AuthProvider
) : l_2<AndroidSocialSignInV1Mutation.Data, AndroidSocialSignInV1Mutation.Data, k.m_2.c_2> {

    @Transient
    private val variables: k.m_2.c_2 = object : k.m_2.c_2 {
        override fun b(): f_2 {
            return object : f_2 {
                override fun a(writer: g) {
                    writer.a("authCode", authCode)
                    writer.g("shouldJWT", shouldJWT)
                    // The wire form sends provider.value, while the map from c() keeps the
                    // AuthProvider object itself.
                    writer.a("provider", provider.value)
                }
            }
        }

        override fun c(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("authCode", authCode)
                put("shouldJWT", shouldJWT)
                put("provider", provider)
            }
        }
    }

    override fun a(): m.m_2<Data> {
        return object : m.m_2<Data> {
            override fun a(responseReader: o_2): Data {
                return Data.parse(responseReader)
            }
        }
    }

    override fun f(): k.m_2.c_2 = variables

    override fun b(): String = OPERATION_DOCUMENT

    /**
     * Both type arguments are Data, so the parsed result is returned unchanged.
     */
    override fun c(data: Data): Data = data

    override fun d(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: s_2): rd.h_2 {
        return m.h_2.a(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    override fun e(): String = OPERATION_ID

    override fun name(): k.n_2 = OPERATION_NAME

    override fun toString(): String {
        return "AndroidSocialSignInV1Mutation(authCode=$authCode, shouldJWT=$shouldJWT, provider=$provider)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidSocialSignInV1Mutation) return false

        if (authCode != other.authCode) return false
        if (shouldJWT != other.shouldJWT) return false
        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authCode.hashCode()
        // A Boolean contributes 1 or 0. If authCode hashes to h and shouldJWT is true, this gives
        // 31h + 1, and the next step gives 31(31h + 1) + provider.hashCode().
        result = 31 * result + (if (shouldJWT) 1 else 0)
        result = 31 * result + provider.hashCode()
        return result
    }

    data class Data(
            val omniauthLogin: OmniauthLogin
    ) : k.m_2.b_2 {

        override fun a(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: p_2) {
                    writer.f(SELECTIONS[0], omniauthLogin.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (omniauthLogin != other.omniauthLogin) return false

            return true
        }

        override fun hashCode(): Int = omniauthLogin.hashCode()

        override fun toString(): String = "Data(omniauth_login=$omniauthLogin)"

        @Suppress("JoinDeclarationAndAssignment")
        companion object {
            private val SELECTIONS: Array<q_2>

            init {
                SELECTIONS = arrayOf(
                        q_2.g.h("omniauth_login", "omniauth_login", mapOf(
                                "auth_code" to mapOf("kind" to "Variable", "variableName" to "authCode"),
                                "generate_jwt_token" to mapOf("kind" to "Variable", "variableName" to "shouldJWT"),
                                "provider" to mapOf("kind" to "Variable", "variableName" to "provider"),
                                "source" to "ANDROID"
                        ), false, null)
                )
            }
            fun parse(reader: o_2): Data {
                // The double bang throws if omniauth_login comes back null, so a response without
                // it fails parsing instead of yielding a Data.
                val omniauthLogin = reader.g(SELECTIONS[0]) {
                    OmniauthLogin.parse(it)
                }!!
                return Data(omniauthLogin)
            }
        }
    }

    data class OmniauthLogin(
            val typename: String,
            val fragments: Fragments
    ) {

        fun marshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: p_2) {
                    writer.e(SELECTIONS[0], typename)
                    // The fragment fields are written to the same writer right after __typename,
                    // in the same flat shape that parse reads.
                    fragments.marshaller().a(writer)
                }
            }
        }

        override fun toString(): String = "Omniauth_login(__typename=$typename, fragments=$fragments)"

        data class Fragments(
                val oAuthLoginGqlFragment: OAuthLoginGqlFragment
        ) {
            fun marshaller(): m.n_2 {
                return object : m.n_2 {
                    override fun a(writer: p_2) {
                        writer.a(oAuthLoginGqlFragment.marshaller())
                    }
                }
            }
            @Suppress("JoinDeclarationAndAssignment")
            companion object {
                private val SELECTIONS: Array<q_2>

                init {
                    SELECTIONS = arrayOf(
                            q_2.g.e("__typename", "__typename", null)
                    )
                }
                fun parse(reader: o_2): Fragments {
                    val oAuthLoginGqlFragment = reader.a(SELECTIONS[0]) {
                        OAuthLoginGqlFragment.parse(it)
                    }!!
                    return Fragments(oAuthLoginGqlFragment)
                }
            }
        }
        @Suppress("JoinDeclarationAndAssignment")
        companion object {
            private val SELECTIONS: Array<q_2>

            init {
                SELECTIONS = arrayOf(
                        q_2.g.i("__typename", "__typename", null, false, null),
                        q_2.g.i("__typename", "__typename", null, false, null)
                )
            }
            fun parse(reader: o_2): OmniauthLogin {
                // A missing __typename throws here, before the fragment is read.
                val __typename = reader.h(SELECTIONS[0])!!
                // The fragment fields sit in the same omniauth_login object, so Fragments reads
                // from this reader rather than from a nested one.
                val fragments = Fragments.parse(reader)
                return OmniauthLogin(__typename, fragments)
            }
        }
    }

    companion object {

        val OPERATION_NAME = object : k.n_2 {
            override fun name(): String = "AndroidSocialSignInV1"
        }

        /**
         * e() returns this next to the document from b(), so change the two together.
         */
        const val OPERATION_ID: String
                = "5846ec054e1e83d22f4f2b3545958866c6b0f623b20991f5061783da14002b29"

        /**
         * The "$" + "authCode" split and the \$ escapes both yield a literal dollar sign, so
         * Kotlin does not treat $authCode or $provider as string templates. Variable names here
         * must match the keys written in variables.
         */
        val OPERATION_DOCUMENT: String = k_2.a("mutation AndroidSocialSignInV1($" + "authCode: String!, " +
                "$" + "shouldJWT: Boolean!," +
                " \$provider: OmniauthProvider!" +
                ") {\n" +
                "  omniauth_login(auth_code: \$authCode, generate_jwt_token: \$shouldJWT, provider: \$provider, source: ANDROID) {\n" +
                "    __typename\n" +
                "    ...OAuthLoginGqlFragment\n" +
                "  }\n" +
                "}\n" + "fragment OAuthLoginGqlFragment on OmniauthLogin {\n" +
                "  __typename\n" +
                "  access\n" +
                "  refresh\n" +
                "  omniauth_profile_info {\n" +
                "    __typename\n" +
                "    id\n" +
                "    avatar_url\n" +
                "    email\n" +
                "    provider\n" +
                "    first_name\n" +
                "  }\n" +
                "  profile {\n" +
                "    __typename\n" +
                "    ...CurrentProfileGqlFragment\n" +
                "  }\n" +
                "}\n" + "fragment CurrentProfileGqlFragment on CurrentProfile {\n" +
                "  __typename\n" +
                "  id\n" +
                "  auth_token\n" +
                "  email\n" +
                "  email_confirmation_required\n" +
                "  first_name\n" +
                "  last_name\n" +
                "  phone\n" +
                "  phone_confirmation_required\n" +
                "  show_competitor_locations\n" +
                "  password_reset_token\n" +
                "  tickets_count\n" +
                "}")
    }

}
