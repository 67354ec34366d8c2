/*
 * Maps a GraphQL response object holding a __typename and a nested color_theme object into
 * ColorThemeFragment and its inner ColorTheme2, and writes them back out. On the read side, the
 * outer mapper reads __typename and then hands the color_theme sub-reader to ColorThemeMapper.map.
 * Writing mirrors this: the outer marshaller writes the nested object through the marshaller that
 * ColorTheme2 builds. Each class keeps a private selections array that both its map and its
 * marshaller index by position, so the array order, read order and write order have to agree.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ColorThemeFragment(
    val typename: String,
    val colorTheme: ColorTheme2
) {
    /**
     * Builds a new marshaller on each call; it writes __typename first and then the nested object,
     * whose fields come from the marshaller that colorTheme builds.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(ColorThemeFragmentMapper.selections[0], typename)
            writer.writeObject(ColorThemeFragmentMapper.selections[1], colorTheme.marshaller())
        }
    }

    override fun toString(): String = "ColorThemeFragment(__typename=$typename, color_theme=$colorTheme)"

    /**
     * Only typename and id are non-null, matching the two selections built with optional set to
     * false; name and the four color strings may be null.
     */
    data class ColorTheme2(
        val typename: String,
        val id: String,
        val name: String?,
        val contentColor: String?,
        val textColor: String?,
        val buttonColor: String?,
        val buttonTextColor: String?
    ) {
        /**
         * The seven writes follow the selections indices 0 to 6, so a new field must go at the
         * same position here, in selections and in map.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(ColorThemeMapper.selections[0], typename)
                // selections[1] is cast to ResponseField.CustomTypeField, so the entry built with FieldType.ID must stay
                // at index 1 or the cast throws.
                writer.writeCustom(ColorThemeMapper.selections[1] as ResponseField.CustomTypeField, id)
                writer.writeString(ColorThemeMapper.selections[2], name)
                writer.writeString(ColorThemeMapper.selections[3], contentColor)
                writer.writeString(ColorThemeMapper.selections[4], textColor)
                writer.writeString(ColorThemeMapper.selections[5], buttonColor)
                writer.writeString(ColorThemeMapper.selections[6], buttonTextColor)
            }
        }

        override fun toString(): String =
            "Color_theme(__typename=$typename, id=$id, name=$name, content_color=$contentColor" +
                    ", text_color=$textColor, button_color=$buttonColor, button_text_color=$buttonTextColor)"

        companion object ColorThemeMapper {
            // Response fields, in the order they are read and written
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("content_color", "content_color", null, true, null),
                ResponseField.forString("text_color", "text_color", null, true, null),
                ResponseField.forString("button_color", "button_color", null, true, null),
                ResponseField.forString("button_text_color", "button_text_color", null, true, null)
            )

            /**
             * Reads fields by index into the constructor's positional arguments; the !! on
             * __typename and id throws NullPointerException if the reader yields null for either,
             * while the other five pass null through.
             */
            fun map(reader: ResponseReader): ColorTheme2 = ColorTheme2(
                reader.readString(selections[0])!!,
                reader.readCustomType<String>(selections[1] as ResponseField.CustomTypeField)!!,
                reader.readString(selections[2]),
                reader.readString(selections[3]),
                reader.readString(selections[4]),
                reader.readString(selections[5]),
                reader.readString(selections[6])
            )
        }
    }

    companion object ColorThemeFragmentMapper {
        // Response fields, in the order they are read and written
        private val selections: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("color_theme", "color_theme", null, false, null)
        )

        /**
         * Selects the same fields as the two selections arrays, including the nested color_theme
         * fields, so adding a field needs the same change in both places.
         */
        private const val fragmentDefinition: String = "fragment ColorThemeFragment on Location {\n" +
                """  __typename
""" +
                """  color_theme {
""" +
                """    __typename
""" +
                """    id
""" +
                """    name
""" +
                """    content_color
""" +
                """    text_color
""" +
                """    button_color
""" +
                """    button_text_color
""" +
                """  }
""" +
                "}"

        /**
         * Reads __typename, then reads color_theme through a nested reader handed to
         * ColorThemeMapper.map; both are required, so a null from either read throws at the !!.
         */
        fun map(reader: ResponseReader): ColorThemeFragment = ColorThemeFragment(
            reader.readString(selections[0])!!,
            reader.readObject<ColorTheme2>(selections[1]) { r ->
                ColorTheme2.ColorThemeMapper.map(r)
            }!!
        )
    }
}
