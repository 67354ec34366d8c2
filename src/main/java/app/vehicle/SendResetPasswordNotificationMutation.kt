/*
 * Builds the GraphQL mutation that asks the server to send a password-reset notification for a
 * login, and maps the reply into typed objects. The single login value feeds the variables object,
 * which writes it into the request and exposes it as a map. composeRequestBody passes the
 * operation to Apollo's body composer. Replies start at Data.map, which reads the
 * send_reset_password_notification object and then its three string fields. The marshallers write
 * the same structure back using the same context arrays, so reading and writing stay aligned by
 * index.
 */
package app.vehicle

import com.apollographql.apollo.api.Mutation
import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class SendResetPasswordNotificationMutation(
        val login: kotlin.String
) : GeneratedMutation<SendResetPasswordNotificationMutation.Data, SendResetPasswordNotificationMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Constant identifier Apollo can send instead of the full document when persisted queries are
   * used.
   */
  override fun operationId(): String = "d5047accbffb83641e8434953da7326b30e099950461652941ea2d387967eae6"

  /**
   * Equality depends on login alone, since it is the only variable; hashCode uses the same field
   * to stay consistent.
   */
  override fun equals(other: Any?): Boolean = if (this === other) true else (other is SendResetPasswordNotificationMutation
      && login == other.login)

  override fun hashCode(): Int = login.hashCode()

  override fun toString(): String = "AndroidSendResetPasswordNotificationV1Mutation(login=$login)"

  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader -> Data.map(reader) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The name "login" must match $login in OPERATION_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("login", login)
    }

    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      map["login"] = login
      return map
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All three fields are non-null strings. next_resend_delay is kept as the text the server sends
   * and is not parsed into a number here.
   */
  data class Send_reset_password_notification(
  		val __typename: String,
  		val sending_service: String,
  		val next_resend_delay: String
  )  {
      /**
       * Fields are addressed by index into context, so the array order must stay 0 __typename, 1
       * sending_service, 2 next_resend_delay.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(context[0], this@Send_reset_password_notification.__typename)
          writer.writeString(context[1], this@Send_reset_password_notification.sending_service)
          writer.writeString(context[2], this@Send_reset_password_notification.next_resend_delay)
      }

      companion object Factory {
          // Response fields read and written by this type
          private val context: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("sending_service", "sending_service", null, false, null),
            ResponseField.forString("next_resend_delay", "next_resend_delay", null, false, null),
          )

          /**
           * Each !! throws if the server returns null for that field, so a reply missing any of
           * the three fails the whole mapping.
           */
          fun map(reader: ResponseReader): Send_reset_password_notification {
              val __typename = reader.readString(context[0])!!
              val sending_service = reader.readString(context[1])!!
              val next_resend_delay = reader.readString(context[2])!!
              return Send_reset_password_notification(__typename, sending_service, next_resend_delay)
          }
      }
  }

  data class Data(
  		val send_reset_password_notification: Send_reset_password_notification
  ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(context[0], this@Data.send_reset_password_notification.marshaller())
      }

      companion object Factory {
          /**
           * The login argument is recorded as a reference to the $login variable, not as a value,
           * mirroring the call in the document.
           */
          private val context: Array<ResponseField> = arrayOf(
            ResponseField.forObject("send_reset_password_notification", "send_reset_password_notification", mapOf<String, Any>(
              "login" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "login"
              )
            ), false, null),
          )

          /**
           * Entry point used by responseFieldMapper. A null send_reset_password_notification makes
           * !! throw instead of returning partial Data.
           */
          fun map(reader: ResponseReader): Data {
              val send_reset_password_notification = reader.readObject(context[0]) { reader ->
                  Send_reset_password_notification.map(reader)
              }!!
              return Data(send_reset_password_notification)
          }
      }

  }

  companion object {
    /**
     * Minified once when the class loads. The selected fields must match what
     * Send_reset_password_notification.map reads.
     */
    private val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AndroidSendResetPasswordNotificationV1(\$login: String!) {\n  send_reset_password_notification(login: \$login) {\n    __typename\n    sending_service\n    next_resend_delay\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name written in OPERATION_DOCUMENT.
      override fun name(): String = "AndroidSendResetPasswordNotificationV1"
    }
  }
}
