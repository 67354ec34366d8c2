/*
 * Converts one GraphQL Article fragment between Apollo's ResponseReader/ResponseFieldMarshaller
 * and immutable Kotlin data classes. Each class pairs a companion invoke(reader) that parses with
 * a marshaller() that writes back, and both index the same private RESPONSE_FIELDS array, so
 * positions in the array, the reads and the writes must stay aligned. Parsing runs top-down: the
 * outer invoke reads scalars and hands nested readers to Title, Preview and CategoriesCollection,
 * which reads each Item, whose Fragments delegates to CategoryFragment. FRAGMENT_DEFINITION holds
 * the query text that these fields mirror.
 */
package articles

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.scalars.ScalarType

/**
 * Nullable properties match fields flagged optional in RESPONSE_FIELDS; only __typename is
 * required and makes parsing fail when absent.
 */
data class ArticlePagingItemFragment(
    public val __typename: String,
    public val slug: String?,
    public val title: Title?,
    public val date: String?,
    public val preview: Preview?,
    public val categoriesCollection: CategoriesCollection?
) {
    /**
     * Rich-text title whose json payload is kept untyped as whatever the JSON scalar adapter
     * produces.
     */
    public data class Title(
        public val __typename: String,
        public val json: Any
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Title.__typename)
            // The cast relies on index 1 being the entry built with ScalarType.JSON; reordering
            // the array turns this into a ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Title.json)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("json", "json", null, false, ScalarType.JSON, null)
            )

            /**
             * The !! on both reads makes a missing __typename or json throw a NullPointerException
             * instead of building a partial Title.
             */
            public operator fun invoke(reader: ResponseReader): Title {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val json = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                return Title(
                    __typename = __typename,
                    json = json
                )
            }
        }
    }

    /**
     * Preview object with a required __typename and an optional url.
     */
    public data class Preview(
        public val __typename: String,
        public val url: String?
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Preview.__typename)
            // A null url is written as null because field 1 is declared nullable.
            writer.writeString(RESPONSE_FIELDS[1], this@Preview.url)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): Preview {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // No !! here, so an absent url simply yields null.
                val url = reader.readString(RESPONSE_FIELDS[1])
                return Preview(
                    __typename = __typename,
                    url = url
                )
            }
        }
    }

    /**
     * One category entry: its own __typename plus the fields of the spread CategoryFragment, held
     * in fragments.
     */
    public data class Item(
        public val __typename: String,
        public val fragments: Fragments
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
            // The fragment writes into the same writer, so its fields sit beside __typename at the
            // same level rather than nested under a key.
            this@Item.fragments.marshaller().marshal(writer)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            public operator fun invoke(reader: ResponseReader): Item {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments receives the same reader, not a nested one, because a fragment spread
                // reads fields of the current object.
                val fragments = Fragments.invoke(reader)
                return Item(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Wraps the CategoryFragment spread declared as ...CategoryFragment in
         * FRAGMENT_DEFINITION.
         */
        public data class Fragments(
            public val categoryFragment: CategoryFragment
        ) {
            public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.categoryFragment.marshaller())
            }

            public companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes parsing throw if the reader yields no CategoryFragment for this
                 * item.
                 */
                public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    categoryFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                        CategoryFragment.invoke(it)
                    }!!
                )
            }
        }
    }

    /**
     * Holds the category list; with the limit of 1 requested in the query the list has at most one
     * entry when the server honours it.
     */
    public data class CategoriesCollection(
        public val __typename: String,
        public val items: List<Item>
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CategoriesCollection.__typename)
            // Each Item is written as its own object through its marshaller; the null-safe calls
            // only matter for the nullable lambda signature.
            writer.writeList(RESPONSE_FIELDS[1], this@CategoriesCollection.items) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("items", "items", null, false, null)
            )

            public operator fun invoke(reader: ResponseReader): CategoriesCollection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The outer !! throws on a missing list and map { it!! } throws on any null
                // element, so items never contains null.
                val items = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject {
                        Item.invoke(it)
                    }
                }!!.map { it!! }
                return CategoriesCollection(
                    __typename = __typename,
                    items = items
                )
            }
        }
    }

    /**
     * Writes fields in RESPONSE_FIELDS order; a null title, preview or categoriesCollection passes
     * null to writeObject and is written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ArticlePagingItemFragment.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ArticlePagingItemFragment.slug)
        writer.writeObject(RESPONSE_FIELDS[2], this@ArticlePagingItemFragment.title?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], this@ArticlePagingItemFragment.date)
        writer.writeObject(RESPONSE_FIELDS[4], this@ArticlePagingItemFragment.preview?.marshaller())
        writer.writeObject(
            RESPONSE_FIELDS[5],
            this@ArticlePagingItemFragment.categoriesCollection?.marshaller()
        )
    }

    public companion object {
        /**
         * The fourth argument to each factory is the nullability flag, true for optional fields;
         * categoriesCollection also carries the argument limit "1", matching
         * categoriesCollection(limit: 1) in FRAGMENT_DEFINITION.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("slug", "slug", null, true, null),
            ResponseField.forObject("title", "title", null, true, null),
            ResponseField.forString("date", "date", null, true, null),
            ResponseField.forObject("preview", "preview", null, true, null),
            ResponseField.forObject(
                "categoriesCollection",
                "categoriesCollection",
                mapOf<String, Any>(
                    "limit" to
                          "1"
                    ),
                true,
                null
            )
        )

        /**
         * Query text of the fragment; any field added here also needs an entry in RESPONSE_FIELDS,
         * a read in invoke and a write in marshaller.
         */
        public val FRAGMENT_DEFINITION: String = ("fragment ArticlePagingItemFragment on Article {\n"
                  + "  __typename\n"
                  + "  slug\n"
                  + "  title {\n"
                  + "    __typename\n"
                  + "    json\n"
                  + "  }\n"
                  + "  date\n"
                  + "  preview {\n"
                  + "    __typename\n"
                  + "    url\n"
                  + "  }\n"
                  + "  categoriesCollection(limit: 1) {\n"
                  + "    __typename\n"
                  + "    items {\n"
                  + "      __typename\n"
                  + "      ...CategoryFragment\n"
                  + "    }\n"
                  + "  }\n"
                  + "}")

        /**
         * Builds the fragment from a reader positioned on an Article object; nested objects are
         * parsed by their own invoke through readObject.
         */
        public operator fun invoke(reader: ResponseReader): ArticlePagingItemFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val slug = reader.readString(RESPONSE_FIELDS[1])
            // The lambda runs only when the title object is present; otherwise readObject returns
            // null and title stays null.
            val title = reader.readObject(RESPONSE_FIELDS[2]) {
                Title.invoke(it)
            }
            val date = reader.readString(RESPONSE_FIELDS[3])
            val preview = reader.readObject(RESPONSE_FIELDS[4]) {
                Preview.invoke(it)
            }
            val categoriesCollection = reader.readObject(RESPONSE_FIELDS[5]) {
                CategoriesCollection.invoke(it)
            }
            return ArticlePagingItemFragment(
                __typename = __typename,
                slug = slug,
                title = title,
                date = date,
                preview = preview,
                categoriesCollection = categoriesCollection
            )
        }
    }
}
