/*
 * Builds a GraphQL query that fetches locations filtered by optional bounds, nearby coordinates,
 * market, feature ids and status flags, and turns the response into typed objects. Each filter is
 * an Input, and only Inputs marked defined are written into the request variables, so absent ones
 * take the defaults declared in QUERY_DOCUMENT. The client calls composeRequestBody, which reads
 * operationId, queryDocument and variables. It then parses the reply through responseFieldMapper
 * into Data, which reads each Location and its LocationMapGqlFragment. Equality and hashing cover
 * all nine inputs, so two queries with the same filters compare equal.
 */
package app.tickets

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import parking.LocationMapGqlFragment
import okio.ByteString
import api.model.BoundaryCoordinates
import api.model.NearbyCoordinates
import kotlin.jvm.Transient

/**
 * Every parameter defaults to Input.absent(), so a caller sets only the filters it needs; a
 * defined Input holding null is still sent, written as a null value.
 */
class AndroidGetLocationsV4Query(
  val boundaryCoordinates: Input<BoundaryCoordinates> = Input.absent(),
  val coordinates: Input<NearbyCoordinates> = Input.absent(),
  val marketId: Input<Int> = Input.absent(),
  val allowsReservations: Input<Boolean> = Input.absent(),
  val featureIds: Input<List<Int>> = Input.absent(),
  val nonParking: Input<Boolean> = Input.absent(),
  val archived: Input<Boolean> = Input.absent(),
  val competitor: Input<Boolean> = Input.absent(),
  val limit: Input<Int> = Input.absent()
) : GeneratedQuery<AndroidGetLocationsV4Query.Data, AndroidGetLocationsV4Query.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's data type and wrapped type are both Data, so the parsed result is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The mapper hands each response reader to Data.parse, so parsing always starts at the root
   * locations field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.parse(it) }

  /**
   * Passes this operation to the composer, which reads its id, document and variables; the two
   * flags choose whether persisted-query data and the full document text go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Marked transient so the anonymous object is not stored with the query; it reads the query's
   * Input fields each time it is called, so it always reflects the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // An absent Input leaves its key out of the JSON entirely, so the server applies the
      // document default; for example, omitting nonParking gives false and omitting featureIds
      // gives an empty list.
      return InputFieldMarshaller { writer ->
          if(boundaryCoordinates.defined) {
            // When the Input is defined but holds null, the safe call passes a null marshaller, so
            // the key is written with a null value instead of being skipped.
            writer.writeObject("boundaryCoordinates", boundaryCoordinates.value?.marshaller())
          }
          if(coordinates.defined) {
            writer.writeObject("coordinates", coordinates.value?.marshaller())
          }
          if(marketId.defined) {
            writer.writeInt("marketId", marketId.value)
          }
          if(allowsReservations.defined) {
            writer.writeBoolean("allowsReservations", allowsReservations.value)
          }
          if(featureIds.defined) {
            // A defined null list is written as null, while a defined empty list writes [] through
            // a ListWriter that loops zero times; each present id is written as an int.
            writer.writeList("featureIds", if (featureIds.value != null) InputFieldWriter.ListWriter { listItemWriter ->
              featureIds.value!!.forEach {
                listItemWriter.writeInt(it)
              }
            } else null)
          }
          if(nonParking.defined) {
            writer.writeBoolean("nonParking", nonParking.value)
          }
          if(archived.defined) {
            writer.writeBoolean("archived", archived.value)
          }
          if(competitor.defined) {
            writer.writeBoolean("competitor", competitor.value)
          }
          if(limit.defined) {
            writer.writeInt("limit", limit.value)
          }
      }
    }

    // Keeps the same defined checks as the marshaller, so both views carry the same keys, but it
    // stores raw values, not marshalled ones; setting only limit to 20 gives {"limit": 20}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if(boundaryCoordinates.defined) {
        result["boundaryCoordinates"] = boundaryCoordinates.value
      }
      if(coordinates.defined) {
        result["coordinates"] = coordinates.value
      }
      if(marketId.defined) {
        result["marketId"] = marketId.value
      }
      if(allowsReservations.defined) {
        result["allowsReservations"] = allowsReservations.value
      }
      if(featureIds.defined) {
        result["featureIds"] = featureIds.value
      }
      if(nonParking.defined) {
        result["nonParking"] = nonParking.value
      }
      if(archived.defined) {
        result["archived"] = archived.value
      }
      if(competitor.defined) {
        result["competitor"] = competitor.value
      }
      if(limit.defined) {
        result["limit"] = limit.value
      }
      return result
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String =
      "AndroidGetLocationsV4Query(boundaryCoordinates=$boundaryCoordinates," +
          " coordinates=$coordinates," +
          " marketId=$marketId," +
          " allowsReservations=$allowsReservations," +
          " featureIds=$featureIds," +
          " nonParking=$nonParking," +
          " archived=$archived," +
          " competitor=$competitor," +
          " limit=$limit)"

  /**
   * Compares the Input wrappers, not their unwrapped values, field by field in declaration order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is AndroidGetLocationsV4Query) {
      return this.boundaryCoordinates == other.boundaryCoordinates &&
          this.coordinates == other.coordinates &&
          this.marketId == other.marketId &&
          this.allowsReservations == other.allowsReservations &&
          this.featureIds == other.featureIds &&
          this.nonParking == other.nonParking &&
          this.archived == other.archived &&
          this.competitor == other.competitor &&
          this.limit == other.limit
    }
    return false
  }

  /**
   * Folds the nine input hashes with the usual multiplier of 31 in the same order that equals
   * checks them, so equal queries hash alike.
   */
  override fun hashCode(): Int = (((((((boundaryCoordinates.hashCode() * 31 +
      coordinates.hashCode()) * 31 +
      marketId.hashCode()) * 31 +
      allowsReservations.hashCode()) * 31 +
      featureIds.hashCode()) * 31 +
      nonParking.hashCode()) * 31 +
      archived.hashCode()) * 31 +
      competitor.hashCode()) * 31 +
      limit.hashCode()

  /**
   * Root response object; locations is non-null and holds no null items once parsed.
   */
  data class Data(
    val locations: List<Location>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes the list under FIELDS[0], and each Location writes its own fields through its
      // marshaller; a null list writes nothing per item.
      return ResponseFieldMarshaller { writer ->
          writer.writeList(FIELDS[0], locations) { value, listItemWriter ->
              run { value?.forEach {
                  listItemWriter.writeObject(it.marshaller())
                }
              }
          }
      }
    }

    companion object {
      fun parse(reader: ResponseReader): Data {
        // The trailing !! throws if the server returns no locations list, and the map on the next
        // lines throws if any single item is null.
        val locations = reader.readList(FIELDS[0]) { listItemReader ->
            listItemReader.readObject { objectReader ->
              Location.parse(objectReader)
            }
          }!!
        return Data(
                      locations = locations.map({ it!! })
               )
      }

      /**
       * Describes the locations field: each snake_case server argument points to the matching
       * variable by name, and without_test is the fixed literal "true", as in the document; false
       * marks the field as not optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("locations", "locations", mapOf<String, Any?>("boundary_coordinates"
                                      to mapOf<String, Any?>("kind"
                                       to "Variable", "variableName" to "boundaryCoordinates"),
  "coordinates"
                                      to mapOf<String, Any?>("kind"
                                       to "Variable", "variableName" to "coordinates"),
  "market_id"
                                      to mapOf<String, Any?>("kind"
                                       to "Variable", "variableName" to "marketId"),
  "allows_reservations"
                                      to mapOf<String, Any?>("kind"
                                       to "Variable",
  "variableName" to "allowsReservations"), "non_parking"
                                      to mapOf<String, Any?>("kind" to "Variable", "variableName" to "nonParking"),
  "feature_ids" to mapOf<String, Any?>("kind"
                                       to "Variable", "variableName" to "featureIds"), "archived"
                                      to mapOf<String, Any?>("kind" to "Variable", "variableName" to "archived"),
  "competitor" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "competitor"), "limit"
                                      to mapOf<String, Any?>("kind" to "Variable", "variableName" to "limit"),
  "without_test" to "true"), false, null))
    }
  }

  /**
   * One location: its GraphQL __typename plus the fragment data read from the same object level.
   */
  data class Location(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          // Fragment fields are written into the same writer after __typename, flat rather than
          // nested, matching how the spread appears in the document.
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      fun parse(reader: ResponseReader): Location {
        // A missing __typename throws here, before any fragment data is read.
        val __typename = reader.readString(FIELDS[0])!!
        // Reads from the same reader, because the fragment's fields sit on the location object
        // itself.
        val fragments = Fragments.parse(reader)
        return Location(__typename, fragments)
      }

      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val locationMapGqlFragment: LocationMapGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(locationMapGqlFragment.marshaller())
        }
      }

      companion object {
        fun parse(reader: ResponseReader): Fragments {
          // The fragment is read against the __typename field, and the !! throws if the fragment
          // is not returned for this object.
          val locationMapGqlFragment = reader.readFragment(FIELDS[0]) { fragmentReader ->
              LocationMapGqlFragment.invoke(fragmentReader)
            }!!
          return Fragments(locationMapGqlFragment)
        }

        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "d55af05bb53c18d8685bb073ff8804aa61f25b11e0b3f83b45ef5244a55a4104"

    /**
     * Minified once when the class loads; it carries the query plus all three fragment definitions
     * it spreads, and its variable defaults apply whenever the matching Input is absent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query AndroidGetLocationsV4(\$boundaryCoordinates: BoundaryCoordinates = null, \$coordinates: NearbyCoordinates = null, \$marketId: Int = null, \$allowsReservations: Boolean = null, \$featureIds: [Int!] = [], \$nonParking: Boolean = false, \$archived: Boolean = false, \$competitor: Boolean = null, \$limit: Int = null) {\n  locations(boundary_coordinates: \$boundaryCoordinates, coordinates: \$coordinates, market_id: \$marketId, allows_reservations: \$allowsReservations, non_parking: \$nonParking, feature_ids: \$featureIds, archived: \$archived, competitor: \$competitor, limit: \$limit, without_test: true) {\n    __typename\n    ...LocationMapGqlFragment\n  }\n}\nfragment LocationMapGqlFragment on Location {\n  __typename\n  id\n  address\n  friendly_name\n  competitor\n  deleted_at\n  latitude\n  longitude\n  market_id\n  overloaded\n  photo {\n    __typename\n    url\n    thumbnail {\n      __typename\n      url\n    }\n  }\n  ...OverlayPointFragment\n  ...ColorThemeFragment\n}\nfragment OverlayPointFragment on Location {\n  __typename\n  overlay_points {\n    __typename\n    id\n    latitude\n    longitude\n  }\n}\nfragment ColorThemeFragment on Location {\n  __typename\n  color_theme {\n    __typename\n    id\n    name\n    content_color\n    text_color\n    button_color\n    button_text_color\n  }\n}"
    )

    /**
     * Fixed operation name, the same as the name in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidGetLocationsV4"
    }
  }
}
