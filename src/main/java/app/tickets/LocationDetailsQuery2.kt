/*
 * Defines a GraphQL query that fetches one non-archived location by its slug and turns the JSON
 * response into typed objects. The query instance carries `location_id` in two ways: through
 * `variables` for the request body, and through the `location_id` reference in the `Data2` field
 * arguments. Parsing runs from `responseFieldMapper` into `Data2.parse`, then `Location2.parse`,
 * then `Fragments.parse`, which hands the location fields to `LocationGqlFragment.map`. The
 * marshallers run the same chain in reverse to write a parsed result back out. Queries are equal
 * when their `location_id` is equal, and `equals` and `hashCode` agree on that.
 */
package app.tickets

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
import okio.ByteString
import parking.LocationGqlFragment

/**
 * `Data2` is both the raw and the wrapped data type, because `wrapData` returns its input
 * unchanged.
 */
class LocationDetailsQuery2(val location_id: String) : GeneratedQuery<LocationDetailsQuery2.Data2, LocationDetailsQuery2.Data2, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key `location_id` has to match `$location_id` in `QUERY_TEXT` and
                    // `variableName` in `Data2.FIELDS`. Otherwise the server would not bind the
                    // argument.
                    writer.writeString("location_id", location_id)
                }
            }
        }

        // Each call builds a fresh one-entry map, so a caller that changes it does not affect
        // later calls.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["location_id"] = location_id
            return result
        }
    }

    class Data2(val location: Location2?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When `location` is null, a null marshaller is passed, so the `location`
                    // field is written without any nested fields.
                    writer.writeObject(FIELDS[0], location?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map references the query variable through the `kind`/`variableName`
             * pair and passes `archived` as a literal. The `true` flag marks the field as
             * optional, which matches the nullable `location` property.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("location", "location", mapOf(
                    "slug" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "location_id"
                    ),
                    "archived" to "false"
            ), true, null))


            /**
             * `readObject` calls the lambda with a nested reader positioned on the `location`
             * object. That lambda builds `Location2` from the nested fields.
             */
            fun parse(reader: ResponseReader): Data2 {
                return Data2(reader.readObject<Location2>(FIELDS[0]) { reader ->
                    Location2.parse(reader)
                })
            }
        }

        /**
         * Two `Data2` values are equal exactly when their locations are equal, including the case
         * where both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false

            if (location != other.location) return false

            return true
        }

        override fun hashCode(): Int {
            // A missing location hashes to 0, so two empty results have the same hash and are also
            // equal.
            return location?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(location=$location)"
        }
    }

    /**
     * Pairs the `__typename` the server reports with the fragment data parsed from the same
     * object.
     */
    class Location2(val __typename: String, val fragments: Fragments) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location2) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier combination, so swapping the two parts changes the
            // hash. For example, hashes 1 and 2 give 31·1+2 = 33.
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Location(__typename=$__typename, fragments=$fragments)"
        }


        /**
         * Writes `__typename` first and then hands the same writer to the fragment marshaller. The
         * fragment's fields therefore land at the same level as `__typename` rather than in a
         * nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }


        /**
         * Wraps the single fragment spread on `location` so that future spreads could sit beside
         * it.
         */
        class Fragments(val locationGqlFragment: LocationGqlFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (locationGqlFragment != other.locationGqlFragment) return false

                return true
            }

            override fun hashCode(): Int {
                return locationGqlFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(locationGqlFragment=$locationGqlFragment)"
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // `writeFragment` passes the writer through to the fragment's own
                        // marshaller, which writes its fields onto the current object.
                        writer.writeFragment(locationGqlFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * The fragment field is keyed on `__typename` and has no type conditions.
                 * `readFragment` keys on the reported type name and does not filter by a
                 * condition.
                 */
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))


                fun parse(reader: ResponseReader): Fragments {
                    // The `!!` raises `NullPointerException` if the reader returns no fragment, so
                    // a location without fragment data fails parsing instead of producing a
                    // `Fragments` with a null field.
                    return Fragments(reader.readFragment<LocationGqlFragment>(FIELDS[0]) {
                        LocationGqlFragment.map(it)
                    }!!)
                }
            }
        }

        companion object {
            /**
             * `parse` and `marshaller` read and write only index 0 of this array.
             */
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))


            fun parse(reader: ResponseReader): Location2 {
                // `__typename` is non-optional, and `!!` throws if it is absent. The fragment is
                // then read from the same reader, so both parts come from one location object.
                return Location2(reader.readString(FIELDS[0])!!,
                        Fragments.parse(reader))
            }
        }
    }

    /**
     * The networking layer calls this to turn a response reader into `Data2`. Each call returns a
     * new stateless mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return object : ResponseFieldMapper<Data2> {
            override fun map(responseReader: ResponseReader): Data2 {
                return Data2.parse(responseReader)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_TEXT
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Delegates to Apollo's composer. The two flags choose whether the body carries a
        // persisted-query extension and whether it includes the query text, and
        // `scalarTypeAdapters` serializes the variables.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Only `location_id` decides equality, so two queries for the same slug compare equal and hash
     * the same. That lets them share cache keys or deduplicate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDetailsQuery2) return false

        if (location_id != other.location_id) return false

        return true
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * No wrapping type exists, so the parsed data passes straight through, and null stays null.
     */
    override fun wrapData(data: Data2?): Data2? {
        return data
    }

    override fun hashCode(): Int {
        return location_id.hashCode()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        // The text uses the GraphQL operation name rather than the class name, so logs match the
        // server-side operation.
        return "AndroidGetLocationDetailsV1Query(location_id=$location_id)"
    }


    companion object {
        private val OPERATION_ID = "1a2e0c52cbcd0d635bc7f6cca7ad6404b0e099973b6832a69f404e2efb8e284b"
        /**
         * Minified once when the companion initializes. The document must define
         * `LocationGqlFragment`, `OverlayPointFragment` and `ColorThemeFragment`, because every
         * spread used in a GraphQL document needs its fragment defined in that same document.
         * Removing one would make the server reject the query.
         */
        private val QUERY_TEXT = QueryDocumentMinifier.minify(
                "query AndroidGetLocationDetailsV1(\$location_id: String!) {\n" +
                        "  location(slug: \$location_id, archived: false) {\n" +
                        "    __typename\n" +
                        "    ...LocationGqlFragment\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment LocationGqlFragment on Location {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  address\n" +
                        "  advertising_message\n" +
                        "  allow_rate_groups_for_parking\n" +
                        "  allows_durations\n" +
                        "  allows_reservations\n" +
                        "  allow_start_stop_sessions\n" +
                        "  competitor\n" +
                        "  dead_rate\n" +
                        "  demo\n" +
                        "  deleted_at\n" +
                        "  edit_features_url\n" +
                        "  edit_rates_url\n" +
                        "  floor_names\n" +
                        "  friendly_name\n" +
                        "  latitude\n" +
                        "  license_plate_purchase_required\n" +
                        "  longitude\n" +
                        "  market_id\n" +
                        "  message\n" +
                        "  message_multiply\n" +
                        "  ...OverlayPointFragment\n" +
                        "  ...ColorThemeFragment\n" +
                        "  pay_to_park_now_button_text\n" +
                        "  photo {\n" +
                        "    __typename\n" +
                        "    url\n" +
                        "    android {\n" +
                        "      __typename\n" +
                        "      url\n" +
                        "    }\n" +
                        "  }\n" +
                        "  promo_code_prompt\n" +
                        "  promo_code_purchase_required\n" +
                        "  overloaded\n" +
                        "  occupancy_survey_type\n" +
                        "  property_name\n" +
                        "  reservation_cancellation_policy_link\n" +
                        "  reservation_instructions\n" +
                        "  reservation_terms_of_purchase_link\n" +
                        "  section_features_count\n" +
                        "  not_section_features_count\n" +
                        "  session_terms_of_purchase_link\n" +
                        "  subscription_cancellation_policy_link\n" +
                        "  subscription_terms_of_purchase_link\n" +
                        "  update_vehicle_grace_period\n" +
                        "  vehicle_information_hint\n" +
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
                        "}")
        /**
         * This name must match the one after `query` in `QUERY_TEXT`, because the request body
         * sends both.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "AndroidGetLocationDetailsV1"
            }
        }
    }

}
