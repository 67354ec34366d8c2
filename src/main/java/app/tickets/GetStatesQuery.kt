/*
 * Fetches the value list of the schema enum type named "State" through a GraphQL introspection
 * `__type` query that takes no variables. The library composes the request from the minified query
 * text, and responses are read through ResponseMapper into Data, then __Type, then a list of
 * EnumValue. Each nested class also has a marshaller that writes the same fields back out. Both
 * its map and its marshaller index its own FIELDS array by position, so reordering that array
 * changes both reading and writing.
 */
package app.tickets

import okio.ByteString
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
 * Both the raw and the wrapped data type are Data, because wrapData hands the parsed value back
 * unchanged.
 */
class GetStatesQuery : GeneratedQuery<GetStatesQuery.Data, GetStatesQuery.Data, Operation.Variables> {
  
  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT 
  
  
  /**
   * Both flags and the adapters go straight to the library composer, which builds the body from
   * this operation.
   */
  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters) 
  
  override fun operationId(): kotlin.String = "0a933cd54f12dadfc124d2d77cf21eb45bb1101d696f6f0fa474c6f0accdfe1a" 
  
  override fun name(): OperationName = OPERATION_NAME 
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper() 
  
  /**
   * The query declares no arguments, so the shared empty variables object is used.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES 
  
  /**
   * Null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data 
  
  data class Data(
    val __type: __Type?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null __type writes a null object through the safe call.
        writer.writeObject(FIELDS[0], this@Data.__type?.marshaller())
      }
    }
    
    companion object {
      /**
       * The "State" argument picks which enum type is introspected; the field is nullable, so a
       * schema without that type yields null rather than an error.
       */
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject("__type", "__type", mapOf("name" to "State"),
            true, null)
      )
      
      fun map(reader: ResponseReader): Data {
        val __type = reader.readObject<__Type>(FIELDS[0]) { reader ->
          __Type.map(reader)
        }
        return Data(__type)
      }
    }
  }
  
  data class __Type(
    val __typename: kotlin.String,
    val enumValues: kotlin.collections.List<EnumValue>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], this@__Type.__typename)
        // A null list makes the lambda write no items.
        writer.writeList(FIELDS[1], this@__Type.enumValues) { value, listItemWriter ->
          if (value != null) {
            for (v in value) {
              listItemWriter.writeObject(v.marshaller())
            }
          }
        }
      }
    }
    
    companion object {
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forList("enumValues", "enumValues", null,
            true, null)
      )
      
      fun map(reader: ResponseReader): __Type {
        // The !! throws NullPointerException if the response omits __typename, because the field
        // is declared non-null.
        val __typename = reader.readString(FIELDS[0])!!
        val enumValues = reader.readList<EnumValue>(FIELDS[1]) { reader ->
          reader.readObject { reader ->
            EnumValue.map(reader)
          }
        }?.map { it!! }
        return __Type(__typename, enumValues)
      }
    }
  }
  
  data class EnumValue(
    val __typename: kotlin.String,
    val name: kotlin.String,
    val description: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Fields are written in FIELDS order, matching the order map reads them.
        writer.writeString(FIELDS[0], this@EnumValue.__typename)
        writer.writeString(FIELDS[1], this@EnumValue.name)
        writer.writeString(FIELDS[2], this@EnumValue.description)
      }
    }
    
    companion object {
      private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null,
            true, null)
      )
      
      fun map(reader: ResponseReader): EnumValue {
        val __typename = reader.readString(FIELDS[0])!!
        val name = reader.readString(FIELDS[1])!!
        // Only description is nullable, so it is the only field read without !!.
        val description = reader.readString(FIELDS[2])
        return EnumValue(__typename, name, description)
      }
    }
  }
  
  /**
   * This is the entry point returned by responseFieldMapper, and it just delegates to Data.map.
   */
  private class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader) 
  }
  
  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      // This returns the same name as the query declared in QUERY_DOCUMENT.
      override fun name(): kotlin.String = "AndroidGetStatesV1"
      
    }
    
    /**
     * trimMargin strips each "|" prefix before minifying. The minify step runs once, when the
     * companion object is first initialized.
     */
    private val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("""
        |query AndroidGetStatesV1 {
        |  __type(name: "State") {
        |    __typename
        |    enumValues {
        |      __typename
        |      name
        |      description
        |    }
        |  }
        |}
        """
        .trimMargin()
        )
  }
}
