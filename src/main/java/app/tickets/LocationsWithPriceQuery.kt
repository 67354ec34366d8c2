/*
 * Defines one GraphQL query that fetches locations with price data, and carries its request and
 * response through the Apollo runtime. The nine optional Input arguments become the operation's
 * variables. Both valueMap and the marshaller skip any argument left absent, so the defaults
 * declared in the query text apply on the server. On the way back, ResponseParser passes the
 * reader to Data.DataMapper, which reads the locations list and builds each Location from its
 * __typename and a LocationMapWithPriceGqlFragment. The marshaller methods on Data, Location and
 * Fragments write that same shape back to a ResponseWriter, in the order it is read.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException
import api.model.BoundaryCoordinates
import api.model.ParkingPrice
import okio.ByteString
import parking.LocationMapWithPriceGqlFragment
import kotlin.jvm.Transient

/**
 * Every argument defaults to Input.absent(), so a caller sets only the filters it needs. An Input
 * that is defined but holds null still counts as set, and is sent as an explicit null instead of
 * being left out.
 */
class LocationsWithPriceQuery(
    val boundaryCoordinates: Input<BoundaryCoordinates> = Input.absent(),
    val marketId: Input<Int> = Input.absent(),
    val updatedSince: Input<Int> = Input.absent(),
    val allowsReservations: Input<Boolean> = Input.absent(),
    val locationPrice: Input<ParkingPrice> = Input.absent(),
    val featureIds: Input<List<Int>> = Input.absent(),
    val nonParking: Input<Boolean> = Input.absent(),
    val archived: Input<Boolean> = Input.absent(),
    val competitor: Input<Boolean> = Input.absent()

) : GeneratedQuery<LocationsWithPriceQuery.Data, LocationsWithPriceQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map keyed by the names declared in QUERY_DOCUMENT. For example, with
        // only marketId = 5 and featureIds = [1, 2] defined, the result is {marketId=5,
        // featureIds=[1, 2]}. The other seven keys are missing, so the server uses the declared
        // defaults, such as nonParking = false.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()

            // Only defined inputs get a key. An absent argument is skipped, while a defined null
            // is stored as a null value under its key.
            if (boundaryCoordinates.defined) {
                result["boundaryCoordinates"] = boundaryCoordinates.value
            }
            if (marketId.defined) {
                result["marketId"] = marketId.value
            }
            if (updatedSince.defined) {
                result["updatedSince"] = updatedSince.value
            }
            if (allowsReservations.defined) {
                result["allowsReservations"] = allowsReservations.value
            }
            if (locationPrice.defined) {
                result["locationPrice"] = locationPrice.value
            }
            if (featureIds.defined) {
                result["featureIds"] = featureIds.value
            }
            if (nonParking.defined) {
                result["nonParking"] = nonParking.value
            }
            if (archived.defined) {
                result["archived"] = archived.value
            }
            if (competitor.defined) {
                result["competitor"] = competitor.value
            }
            return result
        }

        // Writes the same defined arguments as valueMap, in the same order, using typed writer
        // calls. Input objects are written through their own marshaller. Because of the ?. calls,
        // a defined null reaches the writer as null.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    if (boundaryCoordinates.defined) {
                        writer.writeObject("boundaryCoordinates", boundaryCoordinates.value?.marshaller())
                    }
                    if (marketId.defined) {
                        writer.writeInt("marketId", marketId.value)
                    }
                    if (updatedSince.defined) {
                        writer.writeInt("updatedSince", updatedSince.value)
                    }
                    if (allowsReservations.defined) {
                        writer.writeBoolean("allowsReservations", allowsReservations.value)
                    }
                    if (locationPrice.defined) {
                        writer.writeObject("locationPrice", locationPrice.value?.marshaller())
                    }
                    // featureIds goes through a ListWriter that emits each id with writeInt. A
                    // defined null list passes null to writeList instead of a writer, and an empty
                    // list gives a writer that emits nothing.
                    if (featureIds.defined) {
                        writer.writeList("featureIds", featureIds.value?.let { value ->
                            InputFieldWriter.ListWriter { listItemWriter ->
                                for (featurId in value) {
                                    listItemWriter.writeInt(featurId)
                                }
                            }
                        })
                    }
                    if (nonParking.defined) {
                        writer.writeBoolean("nonParking", nonParking.value)
                    }
                    if (archived.defined) {
                        writer.writeBoolean("archived", archived.value)
                    }
                    if (competitor.defined) {
                        writer.writeBoolean("competitor", competitor.value)
                    }
                }
            }
        }
    }

    /**
     * Returns the minified text, which the companion object builds once.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns a new parser on each call; the parser keeps no state and forwards straight to
     * Data.DataMapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseParser()
    }

    /**
     * The parsed data and the wrapped result are the same type, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Hands this operation to OperationRequestBodyComposer, passing the flags and adapters through
     * unchanged. The flags choose whether the persisted-query id and the query text go into the
     * body. The adapters convert custom scalars while the variables are written.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Two queries are equal when all nine Input arguments compare equal with ==, checked in
     * constructor order. The query text, id and name live in the companion object, so they play no
     * part in the comparison.
     */
    override fun equals(`object`: Any?): Boolean {
        if (`object` === this) {
            return true
        }
        if (`object` !is LocationsWithPriceQuery) {
            return false
        }
        val o: LocationsWithPriceQuery = `object`
        return boundaryCoordinates == o.boundaryCoordinates &&
            marketId == o.marketId &&
            updatedSince == o.updatedSince &&
            allowsReservations == o.allowsReservations &&
            locationPrice == o.locationPrice &&
            featureIds == o.featureIds &&
            nonParking == o.nonParking &&
            archived == o.archived &&
            competitor == o.competitor
    }

    /**
     * Folds the nine argument hashes in the same order that equals compares them, so equal queries
     * hash alike. Each step computes h * 31 + next. With argument hashes a, b and c, three steps
     * give (a * 31 + b) * 31 + c, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var h = boundaryCoordinates.hashCode()
        h = h * 31 + marketId.hashCode()
        h = h * 31 + updatedSince.hashCode()
        h = h * 31 + allowsReservations.hashCode()
        h = h * 31 + locationPrice.hashCode()
        h = h * 31 + featureIds.hashCode()
        h = h * 31 + nonParking.hashCode()
        h = h * 31 + archived.hashCode()
        h = h * 31 + competitor.hashCode()
        return h
    }

    override fun toString(): String {
        // Prints each argument by name using the Input's own string form.
        return "AndroidGetLocationsWithPriceV1Query(" + "boundaryCoordinates=" + boundaryCoordinates + ", " + "marketId=" + marketId + ", " + "updatedSince=" + updatedSince + ", " + "allowsReservations=" + allowsReservations + ", " + "locationPrice=" + locationPrice + ", " + "featureIds=" + featureIds + ", " + "nonParking=" + nonParking + ", " + "archived=" + archived + ", " + "competitor=" + competitor + ")"
    }

    /**
     * One entry of the locations list: the object's __typename plus the fields gathered by the
     * location fragment.
     */
    data class Location constructor(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename first and then lets the fragment write its fields into the same
         * writer, matching the order in which LocationMapper2 reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        internal object LocationMapper2 {
            /**
             * Reads __typename and then the fragment from the same reader. If __typename is null,
             * the !! throws a NullPointerException and the whole response fails to parse.
             */
            fun parse(responseReader: ResponseReader): Location {
                val __typename = responseReader.readString(FIELDS[0])!!
                val fragments: Fragments = Fragments.FragmentsMapper().parse(responseReader)
                return Location(__typename, fragments)
            }
        }

        /**
         * Holds the single fragment that carries the location's fields. writeFragment writes those
         * fields inline into the enclosing object, not as a nested field.
         */
        data class Fragments constructor(val locationMapWithPriceGqlFragment: LocationMapWithPriceGqlFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer -> writer.writeFragment(locationMapWithPriceGqlFragment.marshaller()) }
            }

            class FragmentsMapper  {
                /**
                 * readFragment uses the forFragment field declared in the companion below and
                 * builds the value through LocationMapWithPriceGqlFragment.invoke. If the reader
                 * yields null, the !! throws, so every location must supply the fragment.
                 */
                fun parse(responseReader: ResponseReader): Fragments {
                    val fragment: LocationMapWithPriceGqlFragment =
                        responseReader.readFragment<LocationMapWithPriceGqlFragment>(
                            FIELDS[0]
                        ) {
                                reader -> LocationMapWithPriceGqlFragment.invoke(reader) }!!
                    return Fragments(fragment)
                }

                companion object {
                    private val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )
                }
            }
        }

        companion object {
            /**
             * FIELDS[0] is the non-null __typename string field that LocationMapper2 reads and
             * marshaller writes.
             */
            private val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Root of the response: a non-null list of locations whose elements are also non-null.
     */
    data class Data constructor(val locations: List<Location>):
        Operation.Data
    {
        // Writes locations under FIELDS[0] as a list of objects, one per Location through its own
        // marshaller, in list order.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(
                    FIELDS[0],
                    locations
                ) { items, listItemWriter ->
                    if (items != null) {
                        for (item in items) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }
        }

        internal object DataMapper {
            fun parse(responseReader: ResponseReader): Data {
                // Reads each list item as an object and parses it with Location.LocationMapper2. A
                // null list or a null item throws a NullPointerException, while an empty list
                // gives Data with no locations.
                val locations: List<Location> =
                    responseReader.readList<Location>(
                        FIELDS[0]
                    ) { reader: ResponseReader.ListItemReader ->
                        reader.readObject<Location> { reader -> Location.LocationMapper2.parse(reader) }
                    }!!.map { it!! }
                return Data(locations)
            }
        }

        companion object {
            /**
             * Declares the locations field together with the arguments of the query. Each argument
             * maps to a Variable entry that names the operation variable supplying its value; for
             * example, with_parking_price takes locationPrice. The false marks the field as not
             * optional, and the trailing null means no conditions. LinkedHashMap keeps the
             * arguments in insertion order.
             */
            private val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forList(
                    "locations",
                    "locations",
                    LinkedHashMap<String, Any>().apply {
                        // The argument keys use the server's snake_case names, while variableName
                        // uses the camelCase names declared in QUERY_DOCUMENT.
                        put("boundary_coordinates", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "boundaryCoordinates")
                        })
                        put("market_id", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "marketId")
                        })
                        put("updated_since", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "updatedSince")
                        })
                        put("allows_reservations", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "allowsReservations")
                        })
                        put("non_parking", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "nonParking")
                        })
                        put("with_parking_price", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "locationPrice")
                        })
                        put("feature_ids", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "featureIds")
                        })
                        put("archived", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "archived")
                        })
                        put("competitor", LinkedHashMap<String, Any>().apply {
                            put("kind", "Variable")
                            put("variableName", "competitor")
                        })
                        // Matches the literal without_test: true in QUERY_DOCUMENT. It is a fixed
                        // value, not a variable, so no constructor argument can change it.
                        put("without_test", "true")
                    },
                    false,
                    null
                )
            )
        }
    }

    /**
     * The mapper that responseFieldMapper hands to Apollo for turning a response into Data.
     */
    class ResponseParser : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.parse(responseReader)
        }
    }

    /**
     * Shared by every instance: the operation id, the query text and the operation name.
     */
    companion object {
        /**
         * Returned by operationId() and available to the body composer when persisted queries are
         * used.
         */
        const val OPERATION_ID: String = "6535cf9f865fa71521a368b432d528daa80ca7bf3c1670e5f9553d31c181ff45"
        /**
         * minify compacts the text once, when the companion is initialized. The declared defaults
         * are [] for featureIds, false for nonParking and archived, and null for the rest; the
         * server applies them whenever valueMap omits a variable. The fragments spread inside
         * LocationMapWithPriceGqlFragment are defined in this same text because GraphQL requires
         * every fragment an operation uses to appear in its document.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AndroidGetLocationsWithPriceV1(\$boundaryCoordinates: BoundaryCoordinates = null, \$marketId: Int = null, \$updatedSince: Int = null, \$allowsReservations: Boolean = null, \$locationPrice: LocationParkingPrice = null, \$featureIds: [Int!] = [], \$nonParking: Boolean = false, \$archived: Boolean = false, \$competitor: Boolean = null) {\n" +
            "  locations(boundary_coordinates: \$boundaryCoordinates, market_id: \$marketId, updated_since: \$updatedSince, allows_reservations: \$allowsReservations, non_parking: \$nonParking, with_parking_price: \$locationPrice, feature_ids: \$featureIds, archived: \$archived, competitor: \$competitor, without_test: true) {\n" +
            "    __typename\n" +
            "    ...LocationMapWithPriceGqlFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment LocationMapWithPriceGqlFragment on Location {\n" +
            "  __typename\n" +
            "  id\n" +
            "  address\n" +
            "  allow_rate_groups_for_parking\n" +
            "  friendly_name\n" +
            "  competitor\n" +
            "  deleted_at\n" +
            "  latitude\n" +
            "  longitude\n" +
            "  market_id\n" +
            "  overloaded\n" +
            "  promo_code_prompt\n" +
            "  promo_code_purchase_required\n" +
            "  photo {\n" +
            "    __typename\n" +
            "    url\n" +
            "    thumbnail {\n" +
            "      __typename\n" +
            "      url\n" +
            "    }\n" +
            "  }\n" +
            "  ...ParkingCostFragment\n" +
            "  ...OverlayPointFragment\n" +
            "  ...ColorThemeFragment\n" +
            "}\n" +
            "fragment ParkingCostFragment on Location {\n" +
            "  __typename\n" +
            "  parking_cost {\n" +
            "    __typename\n" +
            "    rate_amount\n" +
            "  }\n" +
            "}\n" +
            "fragment OverlayPointFragment on Location {\n" +
            "  __typename\n" +
            "  overlay_points {\n" +
            "    __typename\n" +
            "    id\n" +
            "    latitude\n" +
            "    longitude\n" +
            "  }\n" +
            "}\n" +
            "fragment ColorThemeFragment on Location {\n" +
            "  __typename\n" +
            "  color_theme {\n" +
            "    __typename\n" +
            "    id\n" +
            "    name\n" +
            "    content_color\n" +
            "    text_color\n" +
            "    button_color\n" +
            "    button_text_color\n" +
            "  }\n" +
            "}"
        )
        /**
         * The name reported by name(). It matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetLocationsWithPriceV1"
            }
        }
    }
}
