package app.tickets

class GetStatesQuery : k.o_2<GetStatesQuery.Data, GetStatesQuery.Data, k.m_2.c_2> {
  
  override fun b(): kotlin.String = QUERY_DOCUMENT 
  
  
  override fun d(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: k.s_2
  ): rd.h_2 = m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters) 
  
  override fun e(): kotlin.String = "0a933cd54f12dadfc124d2d77cf21eb45bb1101d696f6f0fa474c6f0accdfe1a" 
  
  override fun name(): k.n_2 = OPERATION_NAME 
  
  override fun a(): m.m_2<Data> = ResponseMapper() 
  
  override fun f(): k.m_2.c_2 = k.m_2.b_4 
  
  /**
   * Data is returned as-is, with no wrapping.
   */
  override fun c(data: Data?): Data? = data 
  
  data class Data(
    val __type: __Type?
  ) : k.m_2.b_2 {
    override fun a(): m.n_2 = object : m.n_2 {
      override fun a(writer: m.p_2) {
        writer.f(FIELDS[0], this@Data.__type?.marshaller())
      }
    }
    
    companion object {
      private val FIELDS: kotlin.Array<k.q_2> = arrayOf(
        k.q_2.g.h("__type", "__type", mapOf("name" to "State"),
            true, null)
      )
      
      fun map(reader: m.o_2): Data {
        // Under GraphQL introspection, __type is null when the schema has no type named State, so
        // Data.__type stays nullable.
        val __type = reader.g<__Type>(FIELDS[0]) { reader ->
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
    fun marshaller(): m.n_2 = object : m.n_2 {
      override fun a(writer: m.p_2) {
        writer.e(FIELDS[0], this@__Type.__typename)
        writer.h(FIELDS[1], this@__Type.enumValues) { value, listItemWriter ->
          if (value != null) {
            for (v in value) {
              listItemWriter.b(v.marshaller())
            }
          }
        }
      }
    }
    
    companion object {
      private val FIELDS: kotlin.Array<k.q_2> = arrayOf(
        k.q_2.g.i("__typename", "__typename", null, false,
            null),
        k.q_2.g.g("enumValues", "enumValues", null,
            true, null)
      )
      
      fun map(reader: m.o_2): __Type {
        // __typename is required, so a response without it throws here instead of yielding a
        // partial __Type.
        val __typename = reader.h(FIELDS[0])!!
        // A null enumValues list is kept as null, but a null item inside the list throws a
        // NullPointerException through it!!.
        val enumValues = reader.d<EnumValue>(FIELDS[1]) { reader ->
          reader.a { reader ->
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
    fun marshaller(): m.n_2 = object : m.n_2 {
      override fun a(writer: m.p_2) {
        writer.e(FIELDS[0], this@EnumValue.__typename)
        writer.e(FIELDS[1], this@EnumValue.name)
        writer.e(FIELDS[2], this@EnumValue.description)
      }
    }
    
    companion object {
      /**
       * The FIELDS indexes used in map and marshaller depend on this array order.
       */
      private val FIELDS: kotlin.Array<k.q_2> = arrayOf(
        k.q_2.g.i("__typename", "__typename", null, false,
            null),
        k.q_2.g.i("name", "name", null, false, null),
        k.q_2.g.i("description", "description", null,
            true, null)
      )
      
      fun map(reader: m.o_2): EnumValue {
        val __typename = reader.h(FIELDS[0])!!
        val name = reader.h(FIELDS[1])!!
        // description may be absent, so it is read without !!.
        val description = reader.h(FIELDS[2])
        return EnumValue(__typename, name, description)
      }
    }
  }
  
  private class ResponseMapper : m.m_2<Data> {
    override fun a(responseReader: m.o_2): Data = Data.map(responseReader) 
  }
  
  companion object {
    private val OPERATION_NAME: k.n_2 = object : k.n_2 {
      override fun name(): kotlin.String = "AndroidGetStatesV1"
      
    }
    
    /**
     * The operation name inside this document matches OPERATION_NAME, AndroidGetStatesV1, and both
     * must be changed together.
     */
    private val QUERY_DOCUMENT: kotlin.String = m.k_2.a("""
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
