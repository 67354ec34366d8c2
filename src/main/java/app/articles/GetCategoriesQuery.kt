/*
 * Runs a GraphQL query for a section collection of at most limit entries, each section's category
 * collection and its category items, and maps the JSON reply into nested Kotlin classes. The
 * runtime takes the document, name and variables from this object, then calls responseFieldMapper.
 * Data2.map descends through CategoriesSectionCollection, SectionItem, CategoriesCollection and
 * CategoryItem, and each reads its own companion fields array by index. Each marshaller writes the
 * same fields back out in the same order. The optional limit input is the only state; equality,
 * hashing and the variables object all read it.
 */
package app.articles

import articles.CategoryFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

/**
 * limit defaults to Input.absent(), which leaves the variable out of the request so the server
 * falls back to the document's default. Two queries with the same limit input compare equal.
 */
class GetCategoriesQuery(
  val limit: Input<Int> = Input.absent()
) : GeneratedQuery<GetCategoriesQuery.Data2, GetCategoriesQuery.Data2, Operation.Variables>
 {
  // Fixed id of this operation
  override fun operationId(): String = "266743a3a2aaa6dfcbce64aff81752a0de3af89eb623ea42c10732046ec7d65e"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to OperationRequestBodyComposer. The two flags choose whether the id from
   * operationId() and the QUERY_DOCUMENT text go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * Data2 is already the exposed data type, so the argument comes back unchanged, null included.
   */
  override fun wrapData(data: Data2?): Data2? = data

  /**
   * The runtime hands this mapper a reader at the reply's data object, and mapping starts at
   * Data2.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data2> = object : ResponseFieldMapper<Data2> {
    override fun map(responseReader: ResponseReader): Data2 {
      return Data2.map(responseReader)
    }
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is GetCategoriesQuery) return false
    if(limit != other.limit) return false
    return true
  }

  override fun hashCode(): Int {
    return limit.hashCode()
  }

  override fun toString(): String {
    return "GetCategoriesQuery(limit=$limit)"
  }

  /**
   * Root of the reply. categoriesSectionCollection is null when the reply holds null there,
   * because its ResponseField is declared optional.
   */
  class Data2(
    val categoriesSectionCollection: CategoriesSectionCollection?
  ) : Operation.Data {
    /**
     * A null collection passes a null marshaller to writeObject, so the field is still written.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller{ writer ->
        writer.writeObject(fields[0], this.categoriesSectionCollection?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data2) return false
      if(categoriesSectionCollection != other.categoriesSectionCollection) return false
      return true
    }

    override fun hashCode(): Int {
      // A null collection hashes to 0, which keeps hashCode in line with equals when both sides
      // are null.
      return categoriesSectionCollection?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(categoriesSectionCollection=$categoriesSectionCollection)"
    }

    companion object {
      /**
       * fields[0] is shared by map and marshaller. The argument map fills the limit argument from
       * the operation variable named limit, not from a literal.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("categoriesSectionCollection", "categoriesSectionCollection",
            mapOf("limit" to mapOf("kind" to "Variable",
      "variableName" to "limit")), true, null)
      )

      /**
       * readObject runs the lambda only for a non-null object, so a null collection yields
       * Data2(null) with no exception.
       */
      fun map(reader: ResponseReader): Data2 {
        return reader.run {
          Data2(
            readObject(fields[0]){ reader ->
              CategoriesSectionCollection.map(reader)
            }
          )
        }
      }
    }
  }

  /**
   * Both properties are required, because map forces them with !!. Single entries in items may
   * still be null.
   */
  class CategoriesSectionCollection(val typename: String, val items: List<SectionItem?>) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller{ writer ->
        writer.writeString(fields[0], typename)
        // Each entry becomes one element, and a null entry writes a null object, so null slots
        // keep their positions.
        writer.writeList(fields[1], items) { list, listItemWriter ->
          list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CategoriesSectionCollection) return false
      if(typename != other.typename) return false
      if(items != other.items) return false
      return true
    }

    override fun hashCode(): Int {
      // This is a 31-based combination. For example, a typename hash of 2 and an items hash of 5
      // give 2 * 31 + 5 = 67.
      var result = typename.hashCode()
      result = result * 31 + items.hashCode()
      return result
    }

    override fun toString(): String {
      return "CategoriesSectionCollection(__typename=$typename, items=$items)"
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "items", null, false, null)
      )

      /**
       * Reads typename first, then each list element through readObject into SectionItem.map. If
       * either value is null, !! throws a NullPointerException.
       */
      fun map(reader: ResponseReader): CategoriesSectionCollection {
        return reader.run {
          CategoriesSectionCollection(
            readString(fields[0])!!,
            readList(fields[1]) { reader ->
              reader.readObject { reader ->
                SectionItem.map(reader)
              }
            }!!
          )
        }
      }
    }
  }

  /**
   * One entry of the section list. categoriesCollection is declared optional, so a null value in
   * the reply maps to null without failing.
   */
  class SectionItem(
    val typename: String,
    val categoriesCollection: CategoriesCollection?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], typename)
        writer.writeObject(fields[1], categoriesCollection?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is SectionItem) return false
      if(typename != other.typename) return false
      if(categoriesCollection != other.categoriesCollection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + (categoriesCollection?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Item(__typename=$typename, categoriesCollection=$categoriesCollection)"
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("categoriesCollection", "categoriesCollection", null, true, null)
      )

      /**
       * Only typename is forced non-null here. A null categoriesCollection skips
       * CategoriesCollection.map entirely.
       */
      fun map(reader: ResponseReader): SectionItem {
        return reader.run {
          SectionItem(
            readString(fields[0])!!,
            readObject(fields[1]) { reader ->
              CategoriesCollection.map(reader)
            }
          )
        }
      }
    }
  }

  /**
   * Same shape as CategoriesSectionCollection, one level deeper: a required typename and a
   * required list whose entries may be null.
   */
  class CategoriesCollection(val typename: String, val items: List<CategoryItem?>) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], typename)
        writer.writeList(fields[1], items) { list, listItemWriter ->
          list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CategoriesCollection) return false
      if(typename != other.typename) return false
      if(items != other.items) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + items.hashCode()
      return result
    }

    override fun toString(): String {
      return "CategoriesCollection(__typename=$typename, items=$items)"
    }

    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("items", "items", null, false, null)
      )

      /**
       * Element reading goes to CategoryItem.map, and a null typename or list throws through !!.
       */
      fun map(reader: ResponseReader): CategoriesCollection {
        return reader.run {
          CategoriesCollection(
            readString(fields[0])!!,
            readList(fields[1]) { reader ->
              reader.readObject { reader ->
                CategoryItem.map(reader)
              }
            }!!
          )
        }
      }
    }
  }

  /**
   * One category entry. fragments holds the CategoryFragment data read from the same JSON object,
   * not from a nested field.
   */
  class CategoryItem(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], typename)
        // The fragment's marshaller writes into the same writer after typename, so the fragment's
        // fields sit beside __typename in one object.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is CategoryItem) return false
      if(typename != other.typename) return false
      if(fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Item1(__typename=$typename, fragments=$fragments)"
    }

    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only fields[0] is read here. Fragments.map then reads from the same reader at the same
       * object level.
       */
      fun map(reader: ResponseReader): CategoryItem {
        return reader.run {
          CategoryItem(
            readString(fields[0])!!,
            Fragments.map(reader)
          )
        }
      }
    }

    /**
     * categoryFragment is never null, because map forces the readFragment result with !!.
     */
    class Fragments(
      val categoryFragment: CategoryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(categoryFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Fragments) return false
        if(categoryFragment != other.categoryFragment) return false
        return true
      }

      override fun hashCode(): Int {
        return categoryFragment.hashCode()
      }

      override fun toString(): String {
        return "Fragments(categoryFragment=$categoryFragment)"
      }

      companion object {
        private val fields = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment passes the reader to CategoryFragment.invoke. A null result throws a
         * NullPointerException at !!.
         */
        fun map(reader: ResponseReader): Fragments {
          return reader.run {
            Fragments(
              readFragment(fields[0]) { reader -> CategoryFragment.invoke(reader) }!!
            )
          }
        }
      }
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT, so the two must change together.
      override fun name(): String = "GetCategories"
    }

    /**
     * trimMargin strips each line through its leading bar, and ${'$'} puts a literal dollar sign
     * into the Kotlin string. minify then squeezes whitespace once, and the result is shared by
     * all instances. The document declares 100 as the default for $limit.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query GetCategories(${'$'}limit: Int = 100) {
    |  categoriesSectionCollection(limit: ${'$'}limit) {
    |    __typename
    |    items {
    |      __typename
    |      categoriesCollection {
    |        __typename
    |        items {
    |          __typename
    |          ...CategoryFragment
    |        }
    |      }
    |    }
    |  }
    |}
    |fragment CategoryFragment on Category {
    |  __typename
    |  id
    |  title
    |}
    """.trimMargin())
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val valueMap = mutableMapOf<String, Any?>()
      // The key goes in only when limit.defined is true. Otherwise the map has no "limit" entry, and
      // under GraphQL rules the server uses the document's declared default of 100 for $limit.
      if(limit.defined) valueMap["limit"] = limit.value
      return valueMap
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes limit only when it is defined. A defined null is written as an explicit null, which
      // the server sees differently from a missing variable that takes the default.
      return InputFieldMarshaller { writer ->
        if(limit.defined) writer.writeInt("limit", limit.value as Int?)
      }
    }
  }
}
