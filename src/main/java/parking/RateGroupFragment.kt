/*
 * Maps one GraphQL fragment result, a typename plus its list of non-archived rate groups, between
 * Apollo's response reader and writer and plain Kotlin objects. The companion map reads each field
 * by its position in the fields array and builds every list entry through RateGroup2.map.
 * marshaller walks the same path in reverse, writing each level by those same positions. Because
 * reading and writing both look fields up by index, reordering a fields array changes both
 * directions at once.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class RateGroupFragment(
  val __typename: String,
  val rate_groups: List<RateGroup2>
) {
  companion object {
    /**
     * Index 0 is the typename and index 1 is the rate_groups list, which carries the
     * archived=false argument; map and marshaller both use these indices.
     */
    private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("rate_groups", "rate_groups", mapOf("archived" to "false"),
        false, null))

    private const val document = "fragment RateGroupFragment on Location {\n" +
        "  __typename\n" +
        "  rate_groups(archived: false) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    sort_index\n" +
        "    title\n" +
        "  }\n" +
        "}"

    fun map(reader: ResponseReader): RateGroupFragment {
      val __typename = reader.readString(fields[0])!!
      // Each list entry is read as a nested object through RateGroup2.map. The !! after readList
      // throws if the list is absent, and map { it!! } throws on any null element, so the result
      // never holds nulls.
      val rate_groups = reader.readList(fields[1]) {
        it.readObject { reader -> RateGroup2.map(reader) }
      }!!.map { it!! }
      return RateGroupFragment(__typename = __typename, rate_groups = rate_groups)
    }
  }

  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // writeList hands the list back as value, and each RateGroup2 is written as a nested object
      // through its own marshaller, which keeps the shape that map expects.
      writer.writeList(fields[1], rate_groups) { value, listItemWriter ->
        value?.forEach { rateGroup ->
          listItemWriter.writeObject(rateGroup.marshaller())
        }
      }
    }
  }

  class RateGroup2(
    val __typename: String,
    val id: String,
    val sortIndex: Double,
    val title: String
  ) {
    companion object {
      private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
          ResponseField.forDouble("sort_index", "sort_index", null, false, null),
          ResponseField.forString("title", "title", null, false, null))

      fun map(reader: ResponseReader): RateGroup2 {
        val __typename = reader.readString(fields[0])!!
        // The id field was built with forCustomType, so this cast holds, and the ID scalar is read
        // as a String.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        val sortIndex = reader.readDouble(fields[2])!!
        val title = reader.readString(fields[3])!!
        return RateGroup2(__typename = __typename, id = id, sortIndex = sortIndex, title = title)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeDouble(fields[2], sortIndex)
        writer.writeString(fields[3], title)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RateGroup2) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (sortIndex != other.sortIndex) return false
      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the fields in the order equals compares them: each step multiplies the running value
      // by 31 and adds the next field's hash. For example, hashes 1, 2, 3 and 4 give
      // ((1*31+2)*31+3)*31+4 = 31810.
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + sortIndex.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun toString(): String {
      return "Rate_group(__typename=$__typename, id=$id, sort_index=$sortIndex, title=$title)"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RateGroupFragment) return false

    if (__typename != other.__typename) return false
    if (rate_groups != other.rate_groups) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // The List hash folds each RateGroup2.hashCode in order, so the same groups in another order
    // usually hash differently.
    result = 31 * result + rate_groups.hashCode()
    return result
  }

  override fun toString(): String {
    return "RateGroupFragment(__typename=$__typename, rate_groups=$rate_groups)"
  }
}
