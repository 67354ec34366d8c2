/*
 * Builds a GraphQL query for the current user's tickets of two fixed kinds, with optional paging
 * inputs, and maps the response into typed objects. The query holds three optional Int inputs. Its
 * variables object turns the set ones into a map and a field writer, and composeRequestBody passes
 * the whole operation to Apollo's body composer. On the way back, responseFieldMapper starts
 * Data.map, then Me.map reads the ticket list, and each Ticket.map reads its type name and hands
 * the remaining fields to TicketGqlFragment.parse. The marshaller methods walk the same tree the
 * other way to write a response back out.
 */
package app.tickets

import parking.TicketGqlFragment
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Each input defaults to Input.absent(), so a query built with no arguments sends no variables at
 * all and the server's own paging applies.
 */
data class AndroidGetTicketsV1Query(
  @get:JvmName("page") val page: Input<Int> = Input.absent(),
  @get:JvmName("limit") val limit: Input<Int> = Input.absent(),
  @get:JvmName("offset") val offset: Input<Int> = Input.absent()
) : GeneratedQuery<AndroidGetTicketsV1Query.Data, AndroidGetTicketsV1Query.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables()
      {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A variable goes into the map only when its b flag is set. Unset ones are left out
      // entirely. The writer in marshaller() below applies the same test, so the two must change together.
      if (page.defined) {
        result["page"] = page.value
      }
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (offset.defined) {
        result["offset"] = offset.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          if (page.defined) {
            writer.writeInt("page", page.value)
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value)
          }
          if (offset.defined) {
            writer.writeInt("offset", offset.value)
          }
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed identifier for this operation. composeRequestBody passes this query object to the
   * composer, which uses shouldAutoPersistQueries and withQueryDocument to choose what goes into
   * the body.
   */
  override fun operationId(): String =
      "e7df0f2ffbc4e2dac11cf91b250b5866ef03183fb58843c58c501eb19b67c76d"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned as is, so the data type and the wrapped type in the GeneratedQuery signature
   * are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }
  }

  override fun composeRequestBody(
    shouldAutoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, shouldAutoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  data class Data(
    @get:JvmName("me") val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When me is null, a null object is written for the field instead of leaving the field
          // out.
          writer.writeObject(fields[0], me?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Arguments are response name, field name, no arguments, optional set to true, and no
       * conditions. That is why me may be null in Data.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, true, null)
          )

      fun map(reader: ResponseReader): Data {
        // A null me in the response yields Data(null) without an error.
        val me = reader.readObject<Me>(fields[0]) { reader -> Me.map(reader) }
        return Data(me)
      }
    }
  }

  data class Me(
    @get:JvmName("__typename") val `__typename`: String,
    @get:JvmName("tickets") val tickets: List<Ticket>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], `__typename`)
          // Each ticket writes itself through its own marshaller as one list item.
          writer.writeList(fields[1], tickets) { list, listItemWriter ->
            if (list != null) {
              for (item in list) {
                listItemWriter.writeObject(item.marshaller())
              }
            }
          }
        }
      }
    }

    companion object {
      /**
       * The tickets arguments mirror the query document. kinds is a fixed literal list, while
       * page, limit and offset are Variable entries that refer by variableName to the query's
       * variables.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("tickets", "tickets", mapOf(
            "kinds" to listOf("PEEK_TRAVEL", "PARTNER_SALE"),
            "page" to mapOf("kind" to "Variable", "variableName" to "page"),
            "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
            "offset" to mapOf("kind" to "Variable", "variableName" to "offset")),
            false, null)
          )

      fun map(reader: ResponseReader): Me {
        // Both fields are declared non-optional, so !! throws a NullPointerException when either
        // is missing or null. The later map { it!! } also rejects a null entry inside the list.
        val `__typename` = reader.readString(fields[0])!!
        val tickets = reader.readList<Ticket>(fields[1]) { reader ->
          reader.readObject<Ticket> { reader -> Ticket.map(reader) }
        }!!.map { it!! }
        return Me(`__typename`, tickets)
      }
    }
  }

  data class Ticket(
    @get:JvmName("__typename") val `__typename`: String,
    @get:JvmName("fragments") val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], `__typename`)
          // The fragment writes its fields into the same writer, so they sit beside __typename
          // instead of under a nested object.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      @get:JvmName("ticketGqlFragment") val ticketGqlFragment: TicketGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(ticketGqlFragment.marshaller())
          }
        }
      }

      companion object {
        /**
         * No type conditions are attached, so the fragment is read for each ticket. The !! in map
         * turns a null result into a NullPointerException.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        fun map(reader: ResponseReader): Fragments {
          val ticketGqlFragment = reader.readFragment<TicketGqlFragment>(fields[0]) { reader ->
            TicketGqlFragment.parse(reader)
          }!!
          return Fragments(ticketGqlFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun map(reader: ResponseReader): Ticket {
        val `__typename` = reader.readString(fields[0])!!
        // Fragments.map reads from the same reader as the ticket, so it sees the ticket object
        // itself and not a nested one.
        val fragments = Fragments.map(reader)
        return Ticket(`__typename`, fragments)
      }
    }
  }

  companion object {
    /**
     * Inside the raw string, ${'$'} produces a literal $, so $page is not taken as a Kotlin
     * template. trimMargin strips the | margins, and minify then compacts the text that
     * queryDocument returns. The fragment definition sits in the same document so that
     * ...TicketGqlFragment can be resolved.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query AndroidGetTicketsV1(${'$'}page: Int, ${'$'}limit: Int, ${'$'}offset: Int) {
      |  me {
      |    __typename
      |    tickets(kinds: [PEEK_TRAVEL, PARTNER_SALE], page: ${'$'}page, limit: ${'$'}limit, offset: ${'$'}offset) {
      |      __typename
      |      ...TicketGqlFragment
      |    }
      |  }
      |}
      |fragment TicketGqlFragment on Ticket {
      |  __typename
      |  id
      |  banner_url
      |  confirmation_number
      |  description
      |  cancelled_at
      |  starts_at
      |  ends_at
      |  external_product_id
      |  kind
      |  logo_url
      |  order_number_id
      |  partner_product_id
      |  prices {
      |    __typename
      |    id
      |    amount
      |    quantity
      |    kind
      |  }
      |  product_name
      |  product_redemption_instructions
      |  time_zone
      |  total_amount
      |  tzinfo_name
      |}
      """.trimMargin()
    )

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidGetTicketsV1"
    }
  }
}
