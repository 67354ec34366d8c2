/*
 * Holds one article category read from a GraphQL response and writes it back out the same way. The
 * companion's RESPONSE_FIELDS array drives both directions: invoke reads each field by its index
 * and marshaller writes the same indices, so the array order must match the fields listed in
 * FRAGMENT_DEFINITION.
 */
package articles

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One Contentful article category as selected by FRAGMENT_DEFINITION (spread by GetCategories,
 * GetArticles and ArticlePagingItemFragment). Contentful fields are nullable.
 */
data class CategoryFragment(
    public val __typename: String,
    public val id: String?,
    public val title: String?
) {
    /**
     * Writes the fields at indices 0 to 2, the same order invoke reads them in.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CategoryFragment.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@CategoryFragment.id)
        writer.writeString(RESPONSE_FIELDS[2], this@CategoryFragment.title)
    }

    public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, true, null),
            ResponseField.forString("title", "title", null, true, null)
        )

        public val FRAGMENT_DEFINITION: String = """
            |fragment CategoryFragment on Category {
            |  __typename
            |  id
            |  title
            |}
            """.trimMargin()

        /**
         * Only __typename is declared non-null in RESPONSE_FIELDS, so a missing one throws at the
         * !!, while a missing id or title simply becomes null.
         */
        public operator fun invoke(reader: ResponseReader): CategoryFragment = CategoryFragment(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readString(RESPONSE_FIELDS[1]),
            title = reader.readString(RESPONSE_FIELDS[2])
        )
    }
}
