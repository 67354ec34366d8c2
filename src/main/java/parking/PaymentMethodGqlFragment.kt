/*
 * Reads and writes a GraphQL fragment on Parking that holds a type name and an optional payment
 * method with twelve fields, using Apollo's ResponseReader and ResponseFieldMarshaller.
 * PaymentMethodGqlFragment.read reads the two outer entries and passes the nested object's reader
 * to PaymentMethod2.read. That method fills each constructor argument from its own FIELDS table by
 * index. The marshallers go through the same tables in the same order for output. Each entry's
 * optional flag matches whether read uses !! and whether the property is nullable, so all three
 * must change together.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PaymentMethodGqlFragment(
  val typename: String,
  val paymentMethod: PaymentMethod2?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      writer.writeObject(FIELDS[1], paymentMethod?.marshaller())
    }
  }

  // Uses the GraphQL field names rather than the property names
  override fun toString(): String =
    "PaymentMethodGqlFragment(__typename=$typename, payment_method=$paymentMethod)"

  /**
   * createdAt and updatedAt are Any? because read asks for the ISO8601DATETIME custom type as Any,
   * so the concrete class comes from the reader.
   */
  data class PaymentMethod2(
    val typename: String,
    val entityId: Int,
    val entityType: String,
    val name: String?,
    val description: String?,
    val last4: String?,
    val balance: Double,
    val expMonth: Int?,
    val expYear: Int?,
    val createdAt: Any?,
    val updatedAt: Any?,
    val isDefault: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], typename)
        writer.writeInt(FIELDS[1], entityId)
        writer.writeString(FIELDS[2], entityType)
        // name, description and last4 may be null and are passed to writeString as they are, in
        // line with the true optional flag on entries 3 to 5.
        writer.writeString(FIELDS[3], name)
        writer.writeString(FIELDS[4], description)
        writer.writeString(FIELDS[5], last4)
        writer.writeDouble(FIELDS[6], balance)
        writer.writeInt(FIELDS[7], expMonth)
        writer.writeInt(FIELDS[8], expYear)
        // Both casts assume entries 9 and 10 are ResponseField.CustomTypeField. Any other entry type there
        // throws at runtime.
        writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, createdAt)
        writer.writeCustom(FIELDS[10] as ResponseField.CustomTypeField, updatedAt)
        // isDefault is written under the GraphQL name default, which toString shows as default_.
        writer.writeBoolean(FIELDS[11], isDefault)
      }
    }

    // Uses the GraphQL field names rather than the property names
    override fun toString(): String =
      "Payment_method(__typename=$typename, entity_id=$entityId, entity_type=$entityType, name=$name" +
        ", description=$description, last4=$last4, balance=$balance, exp_month=$expMonth, exp_year=$expYear" +
        ", created_at=$createdAt, updated_at=$updatedAt, default_=$isDefault)"

    companion object {
      /**
       * read, marshaller and the casts refer to these entries by index. Reordering them swaps
       * fields or makes the ResponseField.CustomTypeField casts throw ClassCastException.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("entity_id", "entity_id", null, false, null),
        ResponseField.forString("entity_type", "entity_type", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("last4", "last4", null, true, null),
        ResponseField.forDouble("balance", "balance", null, false, null),
        ResponseField.forInt("exp_month", "exp_month", null, true, null),
        ResponseField.forInt("exp_year", "exp_year", null, true, null),
        ResponseField.forCustomType("created_at", "created_at", null, true, FieldType.ISO8601DATETIME, null),
        ResponseField.forCustomType("updated_at", "updated_at", null, true, FieldType.ISO8601DATETIME, null),
        ResponseField.forBoolean("default", "default", null, false, null)
      )

      fun read(reader: ResponseReader): PaymentMethod2 {
        // Entries whose optional flag is false (__typename, entity_id, entity_type, balance,
        // default) are unwrapped with !!, so a null from the reader throws NullPointerException;
        // the rest stay nullable.
        val typename = reader.readString(FIELDS[0])!!
        val entityId = reader.readInt(FIELDS[1])!!
        val entityType = reader.readString(FIELDS[2])!!
        val name = reader.readString(FIELDS[3])
        val description = reader.readString(FIELDS[4])
        val last4 = reader.readString(FIELDS[5])
        val balance = reader.readDouble(FIELDS[6])!!
        val expMonth = reader.readInt(FIELDS[7])
        val expYear = reader.readInt(FIELDS[8])
        // With the type argument Any, the value is stored with no compile-time type, and callers
        // must cast it.
        val createdAt = reader.readCustomType<Any>(FIELDS[9] as ResponseField.CustomTypeField)
        val updatedAt = reader.readCustomType<Any>(FIELDS[10] as ResponseField.CustomTypeField)
        val isDefault = reader.readBoolean(FIELDS[11])!!
        // Arguments are passed by position, and name, description and last4 are all String? while
        // expMonth and expYear are both Int?. Swapping two of these still compiles and silently
        // puts values in the wrong fields.
        return PaymentMethod2(typename, entityId, entityType, name, description, last4, balance, expMonth, expYear, createdAt, updatedAt, isDefault)
      }
    }
  }

  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("payment_method", "payment_method", null, true, null)
    )

    /**
     * The nested selections follow the PaymentMethod2 FIELDS entries one to one and in the same
     * order.
     */
    private const val FRAGMENT_DEFINITION: String =
      """fragment PaymentMethodGqlFragment on Parking {
  __typename
  payment_method {
    __typename
    entity_id
    entity_type
    name
    description
    last4
    balance
    exp_month
    exp_year
    created_at
    updated_at
    default
  }
}"""

    fun read(reader: ResponseReader): PaymentMethodGqlFragment {
      val typename = reader.readString(FIELDS[0])!!
      // payment_method is marked optional in FIELDS, so paymentMethod has no !! and may be null.
      val paymentMethod = reader.readObject(FIELDS[1]) { objectReader -> PaymentMethod2.read(objectReader) }
      return PaymentMethodGqlFragment(typename, paymentMethod)
    }
  }
}
