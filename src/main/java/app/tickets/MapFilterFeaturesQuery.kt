/*
 * Defines a GraphQL query that fetches a list of features, each with a type name, id and title,
 * filtered by an optional boolean, and converts the response into typed objects and back. The
 * query object gives the Apollo runtime its minified document, operation name, fixed identifier
 * and variables. ResponseParser passes a ResponseReader to Data2.parse, which reads each list item
 * through Feature.parse. The marshallers do the reverse, writing Data2 and each Feature through
 * the same RESPONSE_FIELDS tables. The variables object is built once in init and includes the
 * filter only when it was set.
 */
package app.tickets

import api.model.FieldType
import com.apollographql.apollo.api.Operation
import apollo.GeneratedQuery
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The filter defaults to absent, so no variable is sent and the document's own default of true
 * applies.
 */
class MapFilterFeaturesQuery(
  val available_to_filter_on_map: Input<Boolean> = Input.absent()
) : GeneratedQuery<MapFilterFeaturesQuery.Data2, MapFilterFeaturesQuery.Data2, Operation.Variables>
    {

    /**
     * Assigned once in init; the annotation makes the JVM skip this field during Java
     * serialization.
     */
    @Transient
    private val variables: Operation.Variables

    override fun operationId(): String =
        "40265b5ffbb0257c710a865e7f1cd7bb0d9773316c238dbf923c94fc6b3ee854"

    override fun queryDocument(): String = QUERY

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data2> =
        ResponseParser()

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data2?): Data2? = data

    /**
     * Equality and hashing look only at the filter input, since it is the only state that changes
     * the request.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapFilterFeaturesQuery) return false
        return available_to_filter_on_map == other.available_to_filter_on_map
    }

    override fun hashCode(): Int = available_to_filter_on_map.hashCode()

    /**
     * The text uses the operation name rather than the class name.
     */
    override fun toString(): String =
        "AndroidMapFilterFeaturesV1Query(available_to_filter_on_map=$available_to_filter_on_map)"

    class ResponseParser : ResponseFieldMapper<Data2> {
        override fun map(responseReader: ResponseReader): Data2 = Data2.parse(responseReader)
    }

    data class Feature(
      val __typename: String,
      /**
       * A unique identifier for the feature.
       */
      val id: String,
      /**
       * The name of the feature.
       */
      val title: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0],
                    __typename)
                // The id is a custom scalar of type FieldType.ID, so it is written through the
                // scalar adapters rather than as a plain string.
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                it.writeString(RESPONSE_FIELDS[2],
                    title)
            }

        companion object {
            /**
             * Entry order must match the indexes used in parse and marshaller: 0 is __typename, 1
             * is id and 2 is title.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false,
                FieldType.ID, null),
            ResponseField.forString("title", "title", null, false, null))

            fun parse(reader: ResponseReader): Feature {
                // All three fields are declared non-null, so a missing value throws from the !!
                // instead of building a partial Feature.
                return Feature(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    data class Data2(
      val features: List<Feature>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // Each feature is written as a nested object with its own marshaller; a null list
                // writes no items.
                it.writeList(RESPONSE_FIELDS[0], features) { items, listItemWriter ->
                    if (items != null) for (item in items)
                    listItemWriter.writeObject(item.marshaller())
                }
            }

        override fun toString(): String = "Data(features=$features)"

        companion object {
            /**
             * The field carries its arguments: the filter refers to the query variable by name and
             * archived is fixed to false, matching the document text.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("features", "features",
          mapOf<String, Any>("available_to_filter_on_map" 
                    to mapOf<String, Any>("kind" to "Variable","variableName" 
                    to "available_to_filter_on_map"),
          "archived" to "false"), false, null))

            /**
             * An empty list gives an empty features list, but a null list or any null element
             * throws from the !! checks.
             */
            fun parse(reader: ResponseReader): Data2 {
                return Data2(
                    reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                listItemReader.readObject<Feature> {
                    Feature.parse(it) 
                } 
                }!!.map { it!! }
                )
            }
        }
    }

    class VariablesMarshaller(private val query: MapFilterFeaturesQuery) :
        InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Only inputs that were explicitly set are sent
            if(query.available_to_filter_on_map.defined) {
                // A defined input may still hold null, and that value is written as it is.
                writer.writeBoolean("available_to_filter_on_map",
                    query.available_to_filter_on_map.value)
            }
        }}

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries = autoPersist ,
        withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

    init {
        this.variables = object : Operation.Variables() {
            // For example, a filter defined as false gives a map holding that key set to false,
            // while the default absent input gives an empty map.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                if(available_to_filter_on_map.defined) {
                    result["available_to_filter_on_map"] = available_to_filter_on_map.value
                }
                return result
            }
            override fun marshaller(): InputFieldMarshaller =
                    VariablesMarshaller(this@MapFilterFeaturesQuery)
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AndroidMapFilterFeaturesV1"
        }

        /**
         * The document declares the variable with a default of true and hardcodes archived to
         * false. It is minified once, when the companion object is initialized.
         */
        private val QUERY: String = QueryDocumentMinifier.minify("query AndroidMapFilterFeaturesV1(\$available_to_filter_on_map: Boolean = true) {\n  features(available_to_filter_on_map: \$available_to_filter_on_map, archived: false) {\n    __typename\n    id\n    title\n  }\n}")
    }
}
