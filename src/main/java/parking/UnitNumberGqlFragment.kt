/*
 * Holds one UnitNumber GraphQL fragment for an Apollo client. The companion's map builds it from a
 * ResponseReader, and marshaller writes it back through a ResponseFieldMarshaller. Both index the
 * shared responseFields array, whose order matches the constructor parameters and the
 * fragmentDefinition text.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class UnitNumberGqlFragment (

  val __typename: String,
  val name : String,
  val hint_text : String,
  val description_text : String?
) {

  /**
   * Writes each property at the responseFields index with the same position. description_text may
   * be written as null because its field is optional.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      writer.writeString(responseFields[1], this.name)
      writer.writeString(responseFields[2], this.hint_text)
      writer.writeString(responseFields[3], this.description_text)
          
    }
  }
  override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is UnitNumberGqlFragment) return false

  if (__typename != other.__typename) return false
  if (name != other.name) return false
  if (hint_text != other.hint_text) return false
  if (description_text != other.description_text) return false

  return true
  }

  /**
   * Combines the same four properties that equals compares, with factor 31 starting from 0. A null
   * description_text hashes to 0, so the result is then just 31 times the value built from the
   * first three.
   */
  override fun hashCode(): Int {
    var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + hint_text.hashCode()
      result = 31 * result + description_text.hashCode()
    return result
  }
  
  override fun toString(): String {
    return "UnitNumberGqlFragment(__typename=$__typename, name=$name, hint_text=$hint_text, description_text=$description_text)"
  }


  companion object {
    val fragmentDefinition: String =  "fragment UnitNumberGqlFragment on UnitNumber {\n"+        "  __typename\n"+        "  name\n"+        "  hint_text\n"+        "  description_text\n"+                "}"

    /**
     * Only description_text is flagged optional, matching the one nullable property.
     */
    private val responseFields:Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("hint_text", "hint_text", null, false, null),
      ResponseField.forString("description_text", "description_text", null, true, null)
      )

    /**
     * The three required strings are forced with !!, so a null one throws NullPointerException.
     * description_text may stay null.
     */
    fun map(reader: ResponseReader): UnitNumberGqlFragment {
      val __typename_fld = reader.readString(responseFields[0])!!
      val name_fld = reader.readString(responseFields[1])!!
      val hint_text_fld = reader.readString(responseFields[2])!!
      val description_text_fld = reader.readString(responseFields[3])
      return UnitNumberGqlFragment(
        __typename = __typename_fld,
        name = name_fld,
        hint_text = hint_text_fld,
        description_text = description_text_fld
        )
    }

  }
}
