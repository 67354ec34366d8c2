/*
 * Holds the current user's profile as returned by the CurrentProfile GraphQL fragment and converts
 * it to and from Apollo's response reader and writer. The companion fields array fixes each
 * response name, type and nullability. invoke reads by index and marshaller writes by the same
 * indices, so adding a property means extending fields, both methods and fragmentSource in
 * matching positions. Nullable properties correspond to entries marked optional in fields, while
 * non-null ones are unwrapped with !! on reading.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.FieldType

data class CurrentProfileGqlFragment(
  val __typename: String,
  val id: String,
  val authToken: String?,
  val email: String?,
  val emailConfirmationRequired: Boolean,
  val firstName: String?,
  val lastName: String?,
  val phone: String?,
  val phoneConfirmationRequired: Boolean,
  val showCompetitorLocations: Boolean,
  val passwordResetToken: String?,
  val ticketsCount: Int
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    // id is declared as a custom ID scalar, so it is written through writeCustom, which needs the
    // cast to CustomTypeField; reading uses the same cast.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
    writer.writeString(fields[2], authToken)
    writer.writeString(fields[3], email)
    writer.writeBoolean(fields[4], emailConfirmationRequired)
    writer.writeString(fields[5], firstName)
    writer.writeString(fields[6], lastName)
    writer.writeString(fields[7], phone)
    writer.writeBoolean(fields[8], phoneConfirmationRequired)
    writer.writeBoolean(fields[9], showCompetitorLocations)
    writer.writeString(fields[10], passwordResetToken)
    writer.writeInt(fields[11], ticketsCount)
  }

  /**
   * Labels use the snake_case response names rather than the Kotlin property names, and the output
   * includes authToken and passwordResetToken as they are.
   */
  override fun toString(): String = "CurrentProfileGqlFragment(__typename=$__typename, id=$id, auth_token=$authToken" +
      ", email=$email, email_confirmation_required=$emailConfirmationRequired, first_name=$firstName" +
      ", last_name=$lastName, phone=$phone, phone_confirmation_required=$phoneConfirmationRequired" +
      ", show_competitor_locations=$showCompetitorLocations, password_reset_token=$passwordResetToken" +
      ", tickets_count=$ticketsCount)"

  companion object {
    /**
     * Named arguments make the argument order free, but each index must still match its fields
     * entry. A null from the reader for id, any of the three booleans or ticketsCount throws
     * NullPointerException at its !!.
     */
    operator fun invoke(reader: ResponseReader): CurrentProfileGqlFragment = reader.run {
      CurrentProfileGqlFragment(
        __typename = readString(fields[0])!!,
        id = readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!, // non-null, unwrap
        authToken = readString(fields[2]),
        email = readString(fields[3]),
        emailConfirmationRequired = readBoolean(fields[4])!!, // non-null, unwrap
        firstName = readString(fields[5]),
        lastName = readString(fields[6]),
        phone = readString(fields[7]),
        phoneConfirmationRequired = readBoolean(fields[8])!!, // non-null, unwrap
        showCompetitorLocations = readBoolean(fields[9])!!, // non-null, unwrap
        passwordResetToken = readString(fields[10]),
        ticketsCount = readInt(fields[11])!!, // non-null, unwrap
      )
    }

    /**
     * The fourth argument marks a field optional, and the entries set to true here are exactly the
     * nullable properties. forCustomType ties id to the FieldType.ID scalar.
     */
    val fields = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
      ResponseField.forString("auth_token", "auth_token", null, true, null),
      ResponseField.forString("email", "email", null, true, null),
      ResponseField.forBoolean("email_confirmation_required", "email_confirmation_required", null, false, null),
      ResponseField.forString("first_name", "first_name", null, true, null),
      ResponseField.forString("last_name", "last_name", null, true, null),
      ResponseField.forString("phone", "phone", null, true, null),
      ResponseField.forBoolean("phone_confirmation_required", "phone_confirmation_required", null, false, null),
      ResponseField.forBoolean("show_competitor_locations", "show_competitor_locations", null, false, null),
      ResponseField.forString("password_reset_token", "password_reset_token", null, true, null),
      ResponseField.forInt("tickets_count", "tickets_count", null, false, null)
    )

    /**
     * This text accompanies any operation that spreads ...CurrentProfileGqlFragment, such as the
     * profile selection in CreateTokenPairGqlFragment. Its field list must match fields one for
     * one.
     */
    val fragmentSource = """fragment CurrentProfileGqlFragment on CurrentProfile {
        |  __typename
        |  id
        |  auth_token
        |  email
        |  email_confirmation_required
        |  first_name
        |  last_name
        |  phone
        |  phone_confirmation_required
        |  show_competitor_locations
        |  password_reset_token
        |  tickets_count
        |}""".trimMargin()
  }
}
