package parking

import api.model.FieldType
import k.q_2
import m.n_2
import m.o_2
import m.p_2

data class ColorThemeFragment(
    val typename: String,
    val colorTheme: ColorTheme2
) {
    /**
     * Writes fields in the same index order that map reads them, so a change to selections has to
     * be made here, in map and in the constructor together.
     */
    fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
            writer.e(ColorThemeFragmentMapper.selections[0], typename)
            // The nested theme is written through its own marshaller, with the entry at
            // selections[1].
            writer.f(ColorThemeFragmentMapper.selections[1], colorTheme.marshaller())
        }
    }

    override fun toString(): String = "ColorThemeFragment(__typename=$typename, color_theme=$colorTheme)"

    data class ColorTheme2(
        val typename: String,
        val id: String,
        val name: String?,
        val contentColor: String?,
        val textColor: String?,
        val buttonColor: String?,
        val buttonTextColor: String?
    ) {
        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.e(ColorThemeMapper.selections[0], typename)
                // selections[1] is cast to q_2.d, so the entry built with FieldType.ID must stay
                // at index 1 or the cast throws.
                writer.g(ColorThemeMapper.selections[1] as q_2.d, id)
                writer.e(ColorThemeMapper.selections[2], name)
                writer.e(ColorThemeMapper.selections[3], contentColor)
                writer.e(ColorThemeMapper.selections[4], textColor)
                writer.e(ColorThemeMapper.selections[5], buttonColor)
                writer.e(ColorThemeMapper.selections[6], buttonTextColor)
            }
        }

        override fun toString(): String =
            "Color_theme(__typename=$typename, id=$id, name=$name, content_color=$contentColor" +
                    ", text_color=$textColor, button_color=$buttonColor, button_text_color=$buttonTextColor)"

        companion object ColorThemeMapper {
            // Response fields, in the order they are read and written
            private val selections: Array<q_2> = arrayOf(
                q_2.g.i("__typename", "__typename", null, false, null),
                q_2.g.b("id", "id", null, false, FieldType.ID, null),
                q_2.g.i("name", "name", null, true, null),
                q_2.g.i("content_color", "content_color", null, true, null),
                q_2.g.i("text_color", "text_color", null, true, null),
                q_2.g.i("button_color", "button_color", null, true, null),
                q_2.g.i("button_text_color", "button_text_color", null, true, null)
            )

            /**
             * Arguments follow selections order. Only __typename and id use !!, so a null there
             * throws, while the five colour fields may be null.
             */
            fun map(reader: o_2): ColorTheme2 = ColorTheme2(
                reader.h(selections[0])!!,
                reader.b<String>(selections[1] as q_2.d)!!,
                reader.h(selections[2]),
                reader.h(selections[3]),
                reader.h(selections[4]),
                reader.h(selections[5]),
                reader.h(selections[6])
            )
        }
    }

    companion object ColorThemeFragmentMapper {
        // Response fields, in the order they are read and written
        private val selections: Array<q_2> = arrayOf(
            q_2.g.i("__typename", "__typename", null, false, null),
            q_2.g.h("color_theme", "color_theme", null, false, null)
        )

        /**
         * Lists the same fields as selections. The deeper indentation marks the fields nested
         * under color_theme.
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
         * color_theme is flagged non-nullable in selections, and the !! after reading it makes a
         * null theme throw instead of building a fragment without one.
         */
        fun map(reader: o_2): ColorThemeFragment = ColorThemeFragment(
            reader.h(selections[0])!!,
            reader.g<ColorTheme2>(selections[1]) { r ->
                ColorTheme2.ColorThemeMapper.map(r)
            }!!
        )
    }
}
