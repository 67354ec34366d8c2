/*
 * Builds a GraphQL query that asks the server for one unit number by location id, name and parking
 * time type, and turns the reply back into typed objects. The query supplies its three constructor
 * values as variables, along with the minified query text, an operation id and name, and a request
 * body built by the Apollo composer. On the way back, the mapper reads the response through
 * Data2.map, which descends into UnitNumber2.map and then Fragments.map, where
 * UnitNumberGqlFragment parses the unit fields. Each nested type also has a marshaller that writes
 * the same shape back out, and all types compare by value.
 */
package app.tickets

import api.model.FieldType
import api.model.PurchaseType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import parking.UnitNumberGqlFragment

class AndroidGetUnitNumberV1Query(
  val locationId: String,
  val name: String,
  val parking_time_type: PurchaseType
) : GeneratedQuery<AndroidGetUnitNumberV1Query.Data2, AndroidGetUnitNumberV1Query.Data2,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      // Keys match the $variable names in QUERY_DOCUMENT. The map holds the enum itself for
      // parking_time_type, while the marshaller below sends its rawValue string.
      val result = mutableMapOf<String, Any>()
      result["locationId"] = this@AndroidGetUnitNumberV1Query.locationId
      result["name"] = this@AndroidGetUnitNumberV1Query.name
      result["parking_time_type"] = this@AndroidGetUnitNumberV1Query.parking_time_type
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("locationId", FieldType.ID, this@AndroidGetUnitNumberV1Query.locationId)
        writer.writeString("name", this@AndroidGetUnitNumberV1Query.name)
        writer.writeString("parking_time_type", this@AndroidGetUnitNumberV1Query.parking_time_type.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Raw and wrapped data are the same type here, so the parsed data passes through unchanged.
   */
  override fun wrapData(data: Data2?): Data2? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data2> =
      ResponseFieldMapper(Data2.Companion::map)

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidGetUnitNumberV1Query) return false
    if (this.locationId != other.locationId) return false
    if (this.name != other.name) return false
    if (this.parking_time_type != other.parking_time_type) return false
    return true
  }

  /**
   * Folds the three fields with multiplier 31, so queries that are equal under equals get equal
   * hashes. For field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int = (locationId.hashCode() * 31 + name.hashCode())*31+parking_time_type.hashCode()

  override fun toString(): String =
      "AndroidGetUnitNumberV1Query(locationId=$locationId, name=$name, parking_time_type=$parking_time_type)"

  class Data2(
    val unitNumber: UnitNumber2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data2.unitNumber?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data2) return false
      if (this.unitNumber != other.unitNumber) return false
      return true
    }

    override fun hashCode(): Int = unitNumber?.hashCode() ?: 0

    override fun toString(): String = "Data(unit_number=$unitNumber)"

    companion object {
      /**
       * Each argument of unit_number refers to a query variable by name. The argument key
       * location_id maps to the variable locationId. The true flag marks the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("unit_number", "unit_number", mapOf("location_id"
              to mapOf("kind" to "Variable", "variableName" to "locationId"), "name" to mapOf("kind"
              to "Variable", "variableName" to "name"), "parking_time_type" to mapOf("kind" to
              "Variable", "variableName" to "parking_time_type")), true, null)
      )

      /**
       * The lambda parses a present unit_number object into UnitNumber2. A null field leaves
       * Data2.unitNumber null.
       */
      fun map(reader: ResponseReader): Data2 =
          Data2(reader.readObject<UnitNumber2>(RESPONSE_FIELDS[0]) { reader ->
        UnitNumber2.map(reader)
      })
    }
  }

  class UnitNumber2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UnitNumber2.__typename)
      // The fragment writes its fields into the same writer, so the output stays flat like the
      // response rather than nesting under a fragments key.
      this@UnitNumber2.fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnitNumber2) return false
      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()

    override fun toString(): String = "Unit_number(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      fun map(reader: ResponseReader): UnitNumber2 {
        // __typename is declared non-null, so !! throws if the server omits it.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the parent, because the fragment's fields sit at
        // the same level as __typename in the response.
        val fragments = Fragments.map(reader)
        return UnitNumber2(typename, fragments)
      }
    }
  }

  class Fragments(
    val unitNumberGqlFragment: UnitNumberGqlFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(this@Fragments.unitNumberGqlFragment.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Fragments) return false
      if (this.unitNumberGqlFragment != other.unitNumberGqlFragment) return false
      return true
    }

    override fun hashCode(): Int = unitNumberGqlFragment.hashCode()

    override fun toString(): String = "Fragments(unitNumberGqlFragment=$unitNumberGqlFragment)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
          "__typename", null))

      fun map(reader: ResponseReader): Fragments {
        // The !! means a fragment that comes back null throws rather than producing a Fragments
        // with no data.
        val unitNumberGqlFragment = reader.readFragment<UnitNumberGqlFragment>(RESPONSE_FIELDS[0]) { reader ->
          UnitNumberGqlFragment.map(reader)
        }!!
        return Fragments(unitNumberGqlFragment)
      }
    }
  }

  companion object {
    /**
     * The text is minified once from the margin-stripped literal. ${'$'} yields a literal dollar
     * sign, so Kotlin does not interpolate $locationId. The fragment definition ships with the
     * query because the selection spreads ...UnitNumberGqlFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query AndroidGetUnitNumberV1(${'$'}locationId: ID!, ${'$'}name: String!, ${'$'}parking_time_type: ParkingEntity!) {
        |  unit_number(location_id: ${'$'}locationId, name: ${'$'}name, parking_time_type: ${'$'}parking_time_type) {
        |    __typename
        |    ...UnitNumberGqlFragment
        |  }
        |}
        |fragment UnitNumberGqlFragment on UnitNumber {
        |  __typename
        |  name
        |  hint_text
        |  description_text
        |}
        """.trimMargin())

    // Hash identifying this query document on the server
    private val OPERATION_ID: String =
        "bd8e07ba6c7213517a0bff844537bf2ebc7b8052eaf44a25daa39226ffabea69"

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidGetUnitNumberV1"
    }
  }
}
