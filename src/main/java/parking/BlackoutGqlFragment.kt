/*
 * Holds one blackout record from a GraphQL response, built from an Apollo ResponseReader and
 * written back through a ResponseFieldMarshaller. Both directions look up fields by position in
 * one shared private fields array, so parse, toMarshaller and that array must keep the same order.
 * Every value except name is forced non-null with !!, so a missing value throws
 * NullPointerException during parsing. The starts and ends values stay typed as Any, leaving their
 * runtime type to whatever custom-type handling the reader applies.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.FieldType

data class BlackoutGqlFragment(
    val __typename: String,
    val id: String,
    val name: String?,
    val starts: Any,
    val ends: Any,
    val message: String,
    val message_as_html: String,
    val reservations_blocked: Boolean,
    val sessions_blocked: Boolean,
) {
    /**
     * Writes the fields in array order. The id, starts and ends values go through writeCustom,
     * which needs the cast to CustomTypeField; the forCustomType entries at indices 1, 3 and 4
     * satisfy that cast.
     */
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(fields[0], this.__typename)
        it.writeCustom(fields[1] as ResponseField.CustomTypeField, this.id)
        it.writeString(fields[2], this.name)
        it.writeCustom(fields[3] as ResponseField.CustomTypeField, this.starts)
        it.writeCustom(fields[4] as ResponseField.CustomTypeField, this.ends)
        it.writeString(fields[5], this.message)
        it.writeString(fields[6], this.message_as_html)
        it.writeBoolean(fields[7], this.reservations_blocked)
        it.writeBoolean(fields[8], this.sessions_blocked)
    }

    companion object {
        /**
         * Positions 0 to 8 are the indices used by parse and toMarshaller, so inserting or
         * reordering an entry shifts every index after it. Only name, at index 2, is marked
         * optional.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forCustomType("starts", "starts", null, false, FieldType.ISO8601DATETIME, null),
            ResponseField.forCustomType("ends", "ends", null, false, FieldType.ISO8601DATETIME, null),
            ResponseField.forString("message", "message", null, false, null),
            ResponseField.forString("message_as_html", "message_as_html", null, false, null),
            ResponseField.forBoolean("reservations_blocked", "reservations_blocked", null, false, null),
            ResponseField.forBoolean("sessions_blocked", "sessions_blocked", null, false, null),
        )

        /**
         * Reads each value by its array index. A null for any non-optional field fails at its !!
         * before the object is built.
         */
        fun parse(reader: ResponseReader): BlackoutGqlFragment {
            val typename = reader.readString(fields[0])!!
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val name = reader.readString(fields[2])
            // This is read as Any, not String, because the reader's handling for the
            // ISO8601DATETIME type decides the concrete value.
            val starts = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)!!
            val ends = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)!!
            val message = reader.readString(fields[5])!!
            val messageAsHtml = reader.readString(fields[6])!!
            val reservationsBlocked = reader.readBoolean(fields[7])!!
            val sessionsBlocked = reader.readBoolean(fields[8])!!
            return BlackoutGqlFragment(
                __typename = typename,
                id = id,
                name = name,
                starts = starts,
                ends = ends,
                message = message,
                message_as_html = messageAsHtml,
                reservations_blocked = reservationsBlocked,
                sessions_blocked = sessionsBlocked,
            )
        }

        /**
         * Selects the same nine fields, in the same order, as the fields array.
         */
        private val FRAGMENT_DEFINITION: String =
            "fragment BlackoutGqlFragment on Blackout {\n  __typename\n  id\n  name\n  starts\n  ends\n  message\n  message_as_html\n  reservations_blocked\n  sessions_blocked\n}"
    }
}
