package app.tickets

import k.q_2
import k.s_2
import m.k_2
import parking.CurrentProfileGqlFragment

/**
 * Fetches the current profile through the single "me" field, with the CurrentProfileGqlFragment
 * fields spread into it.
 */
class GetProfileQuery : k.o_2<GetProfileQuery.Data, GetProfileQuery.Data, k.m_2.c_2> {
  // Operation id
  override fun e(): String = "c3fd98d8d4d8eea423b9b916c8a6c025838297469db07ce2e9892f87b14a7183"

  // Minified query document
  override fun b(): String = QUERY_DOCUMENT

  // This query takes no variables
  override fun f(): k.m_2.c_2 = k.m_2.b_4

  /**
   * Data passes through unchanged, so the response type and the wrapped type are the same.
   */
  override fun c(data: Data): Data = data

  // Reads the response into Data
  override fun a(): m.m_2<Data> =
        m.m_2 { reader -> Data.invoke(reader) }

  // Builds the request body for this operation
  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: s_2
  ): rd.h_2 =
      m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): k.n_2 = OPERATION_NAME

  data class Data(
    val me: Me?
  ) : k.m_2.b_2 {
    override fun a(): m.n_2 =
            m.n_2 { writer ->
              writer.f(RESPONSE_FIELDS[0], me?.marshaller())
            }

    data class Me(
      val __typename: String,
      val fragments: Fragments
    ) {
      fun marshaller(): m.n_2 = m.n_2 { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // Fragment fields go into the same writer as __typename, so they sit flat on the "me"
        // object rather than in a nested one.
        fragments.marshaller().a(writer)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
          q_2.g.i("__typename", "__typename", null, false, null),
          q_2.g.i("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: m.o_2): Me {
          // __typename is declared non-nullable, so a missing value throws NullPointerException
          // here.
          val __typename = reader.h(RESPONSE_FIELDS[0])!!
          // Fragments reads from the same reader as Me because the spread fields belong to the
          // same object.
          val fragments = Fragments.invoke(reader)
          return Me(
            __typename = __typename,
            fragments = fragments
          )
        }
      }

      data class Fragments(
        val currentProfileGqlFragment: CurrentProfileGqlFragment
      ) {
        fun marshaller(): m.n_2 = m.n_2 { writer ->
          writer.a(currentProfileGqlFragment.marshaller())
        }

        companion object {
          private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
            q_2.g.e("__typename", "__typename", null)
          )

          operator fun invoke(reader: m.o_2): Fragments {
            // Throws if the fragment could not be read; Fragments has no nullable path.
            val currentProfileGqlFragment = reader.a(RESPONSE_FIELDS[0]) { CurrentProfileGqlFragment.Companion(it) }!!
            return Fragments(
              currentProfileGqlFragment = currentProfileGqlFragment
            )
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
        q_2.g.h(
          "me", "me", null, true, null
        )
      )

      operator fun invoke(reader: m.o_2): Data {
        // "me" is declared nullable, so a null response value gives Data with me = null instead of
        // failing.
        val me = reader.g(RESPONSE_FIELDS[0]) { Me.invoke(it) }
        return Data(
          me = me
        )
      }
    }
  }

  companion object {
    /**
     * The fragment definition must stay in this document because the query spreads it, and the
     * operation name here must match OPERATION_NAME.
     */
    private val QUERY_DOCUMENT: String = k_2.a(
        "query AndroidGetProfileV1 {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    ...CurrentProfileGqlFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment CurrentProfileGqlFragment on CurrentProfile {\n" +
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

    private val OPERATION_NAME: k.n_2 = object : k.n_2 {
      override fun name(): String = "AndroidGetProfileV1"
    }
  }
}
