/*
 * Sends a GraphQL query that looks up a category by id, follows each of its items' linkedFrom link
 * to a page of articles, and parses the JSON reply into a tree of immutable classes. The query
 * class turns its three optional Input values into request variables. responseFieldMapper starts
 * parsing at Data, whose invoke passes each nested object reader down through CategoryCollection,
 * Item, LinkedFrom, ArticleCollection and Item1 to Fragments. In each class, the private
 * responseFields table is indexed in the same order that its invoke reads and its marshaller
 * writes, and the marshallers walk the tree back out to a writer in that order.
 */
package app.articles

import articles.ArticlePagingItemFragment
import com.apollographql.apollo.api.Input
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

/**
 * An argument left as Input.absent() is left out of the variables, so the server applies the
 * document's defaults: limit 5 and skip 0, while categoryID has none. For example, passing only
 * categoryID and a limit of 10 sends those two keys and no skip, so skip falls back to 0.
 */
class GetCategoryArticlesQuery(
  val categoryID: Input<String> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val skip: Input<Int> = Input.absent()
) : GeneratedQuery<GetCategoryArticlesQuery.Data, GetCategoryArticlesQuery.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A defined Input may still hold null, which is stored as an explicit null under its key; an
      // absent Input leaves the key out entirely.
      if (categoryID.defined) {
        result["categoryID"] = categoryID.value
      }
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (skip.defined) {
        result["skip"] = skip.value
      }
      return result
    }

    // Writes the same keys under the same defined checks as valueMap, so both views of the
    // variables agree; the key strings must match the variable names declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (categoryID.defined) {
        writer.writeString("categoryID", categoryID.value)
      }
      if (limit.defined) {
        writer.writeInt("limit", limit.value)
      }
      if (skip.defined) {
        writer.writeInt("skip", skip.value)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for parsing a response: the reader is positioned at the top-level data object and
   * Data.invoke builds the whole tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The two flags are passed through unchanged, and the composer builds the request body from this
   * operation, its variables and the scalar adapters.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Fixed identifier for this operation; it does not depend on the variable values.
   */
  override fun operationId(): String = "1c980946fd21a01b49e63458f395728452aa65c3995038b48a8b648abc6709c0"

  /**
   * Equality depends only on the three Inputs, in the same order that hashCode combines them.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCategoryArticlesQuery) return false
    return true
        && categoryID == other.categoryID
        && limit == other.limit
        && skip == other.skip
  }

  /**
   * Folds the three hashes together with the multiplier 31, keeping hashCode consistent with
   * equals.
   */
  override fun hashCode(): Int = (categoryID.hashCode() * 31 + limit.hashCode()) * 31 +
      skip.hashCode()

  /**
   * The data is returned as is, because this query's data type and wrapped type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String = "GetCategoryArticlesQuery(categoryID=$categoryID, " +
    "limit=$limit, skip=$skip)"

  /**
   * Root of the response; categoryCollection is nullable because its response field below is
   * declared optional by the true argument.
   */
  class Data(
    val categoryCollection: CategoryCollection?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(responseFields[0], categoryCollection?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return true
          && categoryCollection == other.categoryCollection
    }

    override fun hashCode(): Int = categoryCollection?.hashCode() ?: 0

    override fun toString(): String = "Data(categoryCollection=$categoryCollection)"

    companion object {
      /**
       * Binds the field's where.id argument to the categoryID variable, so the field is resolved
       * with whatever id the query carries.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("categoryCollection", "categoryCollection",
            mapOf("where" to mapOf("id" to mapOf("kind" to "Variable",
                "variableName" to "categoryID"))), true, null)
      )

      /**
       * Builds a CategoryCollection only when the field is present and non-null; otherwise
       * categoryCollection stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          categoryCollection =
              reader.readObject(responseFields[0]) { reader ->
                CategoryCollection.invoke(reader)
              }
          )
    }
  }

  /**
   * items is a non-null list whose entries may be null, and __typename is required.
   */
  class CategoryCollection(
    val __typename: String,
    val items: List<Item?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      // Null entries are written as null objects, so the list keeps the length and positions it
      // had when read.
      writer.writeList(responseFields[1], items) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CategoryCollection) return false
      return true
          && __typename == other.__typename
          && items == other.items
    }

    override fun hashCode(): Int = 31 * (__typename.hashCode()) + items.hashCode()

    override fun toString(): String = "CategoryCollection(__typename=$__typename, items=$items)"

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "items", null, false, null)
      )

      /**
       * The !! turns a missing __typename or items into a NullPointerException instead of a
       * half-built object; each list entry is read as an object and mapped through Item.
       */
      operator fun invoke(reader: ResponseReader): CategoryCollection = CategoryCollection(
          __typename = reader.readString(responseFields[0])!!,
          items = reader.readList(responseFields[1]) { reader ->
            reader.readObject { reader ->
              Item.invoke(reader)
            }
          }!!
      )
    }
  }

  /**
   * One entry of the category collection; linkedFrom is optional and is read only when present.
   */
  class Item(
    val __typename: String,
    val linkedFrom: LinkedFrom?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeObject(responseFields[1], linkedFrom?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      return true
          && __typename == other.__typename
          && linkedFrom == other.linkedFrom
    }

    override fun hashCode(): Int = 31 * (__typename.hashCode()) + (linkedFrom?.hashCode() ?: 0)

    override fun toString(): String = "Item(__typename=$__typename, linkedFrom=$linkedFrom)"

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("linkedFrom", "linkedFrom", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Item = Item(
          __typename = reader.readString(responseFields[0])!!,
          linkedFrom =
              reader.readObject(responseFields[1]) { reader ->
                LinkedFrom.invoke(reader)
              }
          )
    }
  }

  /**
   * Holds the articles linked from one category item; articleCollection may be null.
   */
  class LinkedFrom(
    val __typename: String,
    val articleCollection: ArticleCollection?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeObject(responseFields[1], articleCollection?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LinkedFrom) return false
      return true
          && __typename == other.__typename
          && articleCollection == other.articleCollection
    }

    override fun hashCode(): Int = 31 * (__typename.hashCode()) + (articleCollection?.hashCode() ?:
        0)

    override fun toString(): String = "LinkedFrom(__typename=$__typename, " +
      "articleCollection=$articleCollection)"

    companion object {
      /**
       * articleCollection takes limit and skip from the query variables, so paging applies to the
       * articles under each linkedFrom, not to the categories. With limit 5 and skip 10, each page
       * holds at most the 11th to 15th articles.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("articleCollection", "articleCollection",
            mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                "skip" to mapOf("kind" to "Variable", "variableName" to "skip")), true, null)
      )

      operator fun invoke(reader: ResponseReader): LinkedFrom = LinkedFrom(
          __typename = reader.readString(responseFields[0])!!,
          articleCollection =
              reader.readObject(responseFields[1]) { reader ->
                ArticleCollection.invoke(reader)
              }
          )
    }
  }

  /**
   * One page of articles; like CategoryCollection, it requires __typename and a non-null list that
   * may contain null entries.
   */
  class ArticleCollection(
    val __typename: String,
    val items: List<Item1?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      // Mirrors CategoryCollection's writer: a null article stays a null slot in the written list.
      writer.writeList(responseFields[1], items) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArticleCollection) return false
      return true
          && __typename == other.__typename
          && items == other.items
    }

    override fun hashCode(): Int = 31 * (__typename.hashCode()) + items.hashCode()

    override fun toString(): String = "ArticleCollection(__typename=$__typename, items=$items)"

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "items", null, false, null)
      )

      /**
       * Fails with a NullPointerException if __typename or items is missing; each entry is parsed
       * by Item1.
       */
      operator fun invoke(reader: ResponseReader): ArticleCollection = ArticleCollection(
          __typename = reader.readString(responseFields[0])!!,
          items = reader.readList(responseFields[1]) { reader ->
            reader.readObject { reader ->
              Item1.invoke(reader)
            }
          }!!
      )
    }
  }

  /**
   * One article in the page; apart from __typename, its fields are held in fragments rather than
   * as properties here.
   */
  class Item1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], __typename)
      // The fragment writes its fields to the same writer right after __typename, so the written
      // object stays flat, matching the response shape.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item1) return false
      return true
          && __typename == other.__typename
          && fragments == other.fragments
    }

    override fun hashCode(): Int = 31 * (__typename.hashCode()) + fragments.hashCode()

    override fun toString(): String = "Item1(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader, so the fragment reads its fields from this same
       * JSON object rather than from a nested one.
       */
      operator fun invoke(reader: ResponseReader): Item1 = Item1(
          __typename = reader.readString(responseFields[0])!!,
          fragments = Fragments(reader)
      )
    }

    /**
     * Wraps the article fields described by ArticlePagingItemFragment so Item1 can compare, hash
     * and write them as one value.
     */
    class Fragments(
      val articlePagingItemFragment: ArticlePagingItemFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(articlePagingItemFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return true
            && articlePagingItemFragment == other.articlePagingItemFragment
      }

      override fun hashCode(): Int = articlePagingItemFragment.hashCode()

      override fun toString(): String = "Fragments(articlePagingItemFragment=" +
        "$articlePagingItemFragment)"

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment throws at the !!, so every non-null article entry must
         * yield an ArticlePagingItemFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val articlePagingItemFragment = reader.readFragment(responseFields[0]) { reader ->
            ArticlePagingItemFragment.invoke(reader)
          }!!
          return Fragments(
              articlePagingItemFragment = articlePagingItemFragment
          )
        }
      }
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCategoryArticles"
    }

    /**
     * The text is minified once, when the companion object is initialised; trimMargin strips
     * everything up to each leading bar, and ${'$'} puts a literal dollar sign before each
     * variable name. Both fragment definitions are included because the operation uses
     * ArticlePagingItemFragment and that fragment in turn uses CategoryFragment. The fields they
     * select are parsed by ArticlePagingItemFragment, not by the classes in this file.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetCategoryArticles(${'$'}categoryID: String, ${'$'}limit: Int = 5, ${'$'}skip: Int = 0) {
        |  categoryCollection(where: {id: ${'$'}categoryID}) {
        |    __typename
        |    items {
        |      __typename
        |      linkedFrom {
        |        __typename
        |        articleCollection(limit: ${'$'}limit, skip: ${'$'}skip) {
        |          __typename
        |          items {
        |            __typename
        |            ...ArticlePagingItemFragment
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment ArticlePagingItemFragment on Article {
        |  __typename
        |  slug
        |  title {
        |    __typename
        |    json
        |  }
        |  date
        |  preview {
        |    __typename
        |    url
        |  }
        |  categoriesCollection(limit: 1) {
        |    __typename
        |    items {
        |      __typename
        |      ...CategoryFragment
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

}
