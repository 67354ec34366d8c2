/*
 * Converts a GraphQL fragment on FeaturesLocation between Apollo response readers and Kotlin
 * values, and writes it back out through marshallers. parse reads each field by its index in
 * FIELDS, and marshaller writes the same indexes, so both depend on that array's order. The nested
 * icon object is handled by Icon's own parse and marshaller. QUERY_DOCUMENT holds the fragment
 * text, whose selection matches FIELDS.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FeatureGqlFragment(
    val __typename: String,
    val title:String,
    val description: String?,
    val description_as_full_html: String?,
    val display_as_button: Boolean?,
    val icon: Icon?
) {
    fun marshaller(): ResponseFieldMarshaller {//uma forma de criar um marshaller
        return ResponseFieldMarshaller {
            // Indexes 0 to 5 must line up with the companion FIELDS array, and the nullable values
            // are written even when they are null.
            it.writeString(FIELDS[0],__typename)
            it.writeString(FIELDS[1],title)
            it.writeString(FIELDS[2],description)
            it.writeString(FIELDS[3],description_as_full_html)
            it.writeBoolean(FIELDS[4],display_as_button)
            // When icon is null, a null marshaller is passed, so the icon object is written as
            // null.
            it.writeObject(FIELDS[5],icon?.marshaller())
        }
    }

    data class Icon(val __typename: String, val url:String?){
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0],__typename)
                it.writeString(FIELDS[1],url)
            }
        }

        companion object{
            /**
             * Inside Icon this array shadows the outer FIELDS: __typename is required (optional
             * flag false) and url is optional.
             */
            private val FIELDS= arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, true, null)
            )
            /**
             * The !! throws a NullPointerException when __typename is absent, while a missing url
             * just stays null.
             */
            fun parse(reader: ResponseReader): Icon {
                return Icon(reader.readString(FIELDS[0])!!, (reader.readString(
                    FIELDS[1]
                )))
            }
        }
    }


    companion object {
        /**
         * The boolean argument marks a field as optional, so only __typename and title are
         * required here.
         */
        private val FIELDS:Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forString("description_as_full_html", "description_as_full_html", null, true, null),
            ResponseField.forBoolean("display_as_button", "display_as_button", null, true, null),
            ResponseField.forObject("icon", "icon", null, true, null))

        val QUERY_DOCUMENT:String = "fragment FeatureGqlFragment on FeaturesLocation {\n"+
                "  __typename\n"+
                "  title\n"+
                "  description\n"+
                "  description_as_full_html\n"+
                "  display_as_button\n"+
                "  icon {\n"+
                "    __typename\n"+
                "    url\n"+
                "  }\n"+
                "}"

        /**
         * The !! on __typename and title throws a NullPointerException when either is missing from
         * the response.
         */
        fun parse(reader:ResponseReader):FeatureGqlFragment = FeatureGqlFragment(
            reader.readString(FIELDS[0])!!,
            reader.readString(FIELDS[1])!!,
            reader.readString(FIELDS[2]),
            reader.readString(FIELDS[3]),
            reader.readBoolean(FIELDS[4]),
            reader.readObject(FIELDS[5]) {
                // The nested reader for the icon object is parsed with Icon's own FIELDS.
                Icon.parse(it)
            }
        )
    }
}
