/*
 * Models one GraphQL query that fetches a page of articles and maps its JSON response into typed
 * Kotlin objects. The query holds two optional paging inputs, which its variables object turns
 * into request variables, and it hands a static, minified query document to the Apollo runtime. On
 * the way back, responseFieldMapper starts a chain of fromResponse calls: Data, then
 * ArticleCollection, then each Item, then Fragments, which builds an ArticlePagingItemFragment.
 * Each nested class also has a marshaller that writes itself back out in the same field order it
 * was read.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Both paging inputs default to absent, and absent inputs are left out of the request entirely.
 * The server then falls back on the defaults declared in the query document: limit 5, skip 0.
 */
class ArticlesQuery(
    val limit: Input<Int> = Input.absent(),
    val skip: Input<Int> = Input.absent()
) : GeneratedQuery<ArticlesQuery.Data, ArticlesQuery.Data, Operation.Variables>{

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes only the inputs whose defined flag is set, so an Input that was set, even to
            // null, is sent, while an absent one is not. For example, limit defined as 10 with
            // skip absent writes only "limit".
            return InputFieldMarshaller { writer: InputFieldWriter ->
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)
                }
                if (skip.defined) {
                    writer.writeInt("skip", skip.value)
                }
            }
        }

        // Mirrors the marshaller's rule. A LinkedHashMap keeps limit before skip, and with both
        // inputs absent the result is an empty map.
        override fun valueMap(): Map<String, Any?> {
            val valueMap: MutableMap<String, Any?> = LinkedHashMap()
            if (limit.defined) {
                valueMap["limit"] = limit.value
            }
            if (skip.defined) {
                valueMap["skip"] = skip.value
            }
            return valueMap
        }
    }


    /**
     * Root of the response. articleCollection is null when the server returns null for that field,
     * which its ResponseField allows by being marked optional.
     */
    class Data(val articleCollection: ArticleCollection?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When articleCollection is null, it writes an explicit null object rather than
            // skipping the field.
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    if (articleCollection != null) articleCollection.marshaller() else null
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other
            return articleCollection == that.articleCollection
        }

        override fun hashCode(): Int {
            var result = articleCollection?.hashCode() ?: 0
            return result
        }

        override fun toString(): String {
            return "Data(articleCollection=$articleCollection)"
        }

        companion object {
            /**
             * The argument map links the field's limit and skip arguments to the query variables
             * of the same names, so the cache can tell apart results fetched with different
             * paging.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "articleCollection", "articleCollection", mapOf(
                        "limit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "limit"
                        ),
                        "skip" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "skip"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Delegates the nested object to ArticleCollection.fromResponse only when the field is
             * present. A null field therefore leaves articleCollection null.
             */
            fun fromResponse(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader1 -> ArticleCollection.fromResponse(reader1) }
                )
            }
        }
    }

    /**
     * Both __typename and items are required, but individual list entries may be null.
     */
    class ArticleCollection(
        val typename: String,
        val items: List<Item?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                // Each entry is written through its own marshaller. A null entry writes a null
                // object, so the list length and positions match what was read.
                writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ArticleCollection) {
                return false
            }
            val that = other
            return (typename == that.typename && items == that.items)
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "ArticleCollection(__typename=$typename, items=$items)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("items", "items", null, false, null)
            )

            /**
             * The !! operators make a missing __typename or items field throw a
             * NullPointerException instead of producing a partial object.
             */
            fun fromResponse(reader: ResponseReader): ArticleCollection {
                return ArticleCollection(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readList(
                        RESPONSE_FIELDS[1]
                    ) { listItemReader ->
                        listItemReader.readObject { reader1 ->
                            Item.fromResponse(
                                reader1
                            )
                        }
                    }!!
                )
            }
        }
    }

    /**
     * One article entry. Its fields come from the fragment spread, so they live in fragments
     * rather than directly on Item.
     */
    class Item(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                // The fragment's fields are written at the same level as typename, not nested
                // under a separate key.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Item) {
                return false
            }
            val that = other
            return (typename == that.typename && fragments == that.fragments)
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Holds the single fragment spread on items. Equality and hashing depend only on that
         * fragment.
         */
        class Fragments(
            val articlePagingItemFragment: ArticlePagingItemFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(articlePagingItemFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                val that = other
                return articlePagingItemFragment == that.articlePagingItemFragment
            }

            override fun hashCode(): Int {
                return articlePagingItemFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(articlePagingItemFragment=$articlePagingItemFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment is given a field with no type condition, so it reads the fragment
                 * from the current object. The !! makes a null result throw.
                 */
                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader1 ->
                            ArticlePagingItemFragment.invoke(
                                reader1
                            )
                        }!!
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is passed straight to Fragments, because the fragment's fields sit
             * beside __typename in one JSON object.
             */
            fun fromResponse(reader: ResponseReader): Item {
                return Item(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.fromResponse(
                        reader
                    )
                )
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same variables instance on every call, so later changes are impossible since
     * limit and skip are val.
     */
    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = "adb69a102b0df3581b9fe0e6b11d3dabb9da529394e8ce091d58c87709ec9894"

    /**
     * Passes its flags through unchanged to OperationRequestBodyComposer, which builds the request
     * bytes from this query's document, operationId and variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data serves as both the raw and wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Entry point for parsing: every response for this query is read starting from
     * Data.fromResponse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.fromResponse(responseReader) }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Two queries are equal when their paging inputs match, which lets them be compared or used as
     * map keys by their arguments.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArticlesQuery) {
            return false
        }
        val that = other
        return (limit == that.limit && skip == that.skip)
    }

    override fun hashCode(): Int {
        var result = limit.hashCode()
        result = 31 * result + skip.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetArticlesQuery(limit=$limit, skip=$skip)"
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String { return "GetArticles"
            }
        }
        /**
         * Minified once, when the companion object is initialised. Both fragments are included
         * because the operation spreads ArticlePagingItemFragment, which in turn spreads
         * CategoryFragment. categoriesCollection(limit: 1) returns at most one category per
         * article.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
query GetArticles(${'$'}limit: Int = 5, ${'$'}skip: Int = 0) {
  articleCollection(limit: ${'$'}limit, skip: ${'$'}skip) {
    __typename
    items {
      __typename
      ...ArticlePagingItemFragment
    }
  }
}
fragment ArticlePagingItemFragment on Article {
  __typename
  slug
  title {
    __typename
    json
  }
  date
  preview {
    __typename
    url
  }
  categoriesCollection(limit: 1) {
    __typename
    items {
      __typename
      ...CategoryFragment
    }
  }
}
fragment CategoryFragment on Category {
  __typename
  id
  title
}
    """.trimIndent()
        )
    }
}
