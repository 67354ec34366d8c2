package app.vehicle

import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedMutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

/**
 * Sends the phone verification mutation with one required variable, phone. The reply is one object
 * whose three string fields must all be present.
 */
data class SendVerificationCodeMutation(val phone: String) : GeneratedMutation<SendVerificationCodeMutation.SendVerificationCodeData, SendVerificationCodeMutation.SendVerificationCodeData, Operation.Variables>  {

    override fun operationId(): String {
        return "da31448d0d92487b7c8e48ef2b88169c7ad6456803bd41a2e46999d2ea3adb3a"
    }

    override fun queryDocument(): String {
        return QUERY
    }

    // Builds the HTTP body for this operation (optionally persisted / with the query document)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun wrapData(data: SendVerificationCodeData?): SendVerificationCodeData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "AndroidSendVerificationCodeV1Mutation(phone=$phone)"
    }

    @Transient
    private val variables: Operation.Variables
    /**
     * Variables are built once per instance. The marshaller and valueMap must both use the key
     * "phone", because QUERY declares the variable as $phone.
     */
    init {
        this.variables = object : Operation.Variables() {

            override fun marshaller(): InputFieldMarshaller {
                return object: InputFieldMarshaller {
                    @Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        writer.writeString("phone", phone)
                    }
                }
            }
            override fun valueMap(): Map<String, Any> {
                val result = mutableMapOf<String, Any>()
                result["phone"] = phone
                return result
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<SendVerificationCodeData> =
        object : ResponseFieldMapper<SendVerificationCodeData> {
            override fun map(responseReader: ResponseReader): SendVerificationCodeData {
                return SendVerificationCodeData.map(responseReader)
            }
        }

    data class SendVerificationCodeData(val send_phone_verification_code: SendPhoneVerificationCode) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(SELECTIONS[0], send_phone_verification_code.getMarshaller())
                }
            }
        }

        override fun toString(): String {
            return "Data(send_phone_verification_code=$send_phone_verification_code)"
        }

        companion object {
            /**
             * The argument map binds the field's phone argument to the operation variable named
             * phone. This mirrors send_phone_verification_code(phone: $phone) in QUERY.
             */
            private val SELECTIONS = arrayOf(
                ResponseField.forObject(
                    "send_phone_verification_code", "send_phone_verification_code", mapOf<String, Any>("phone" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "phone"
                    )),
                    false,
                    null
                    )
            )

            /**
             * The field is declared non-optional, so a null object throws NullPointerException
             * here rather than giving data with a missing field.
             */
            fun map(reader: ResponseReader): SendVerificationCodeData {
                return SendVerificationCodeData(
                    reader.readObject(SELECTIONS[0]) { reader1 ->

                        SendPhoneVerificationCode.map(reader1)
                    }!!)
            }
        }
    }

    data class SendPhoneVerificationCode(val __typename: String, val phone: String, val next_resend_delay: String) {

        fun getMarshaller(): ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                /**
                 * Each field is written with the same SELECTIONS entry that map reads it with, so
                 * data written here maps back to an equal instance.
                 */
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(SELECTIONS[0], __typename)
                    writer.writeString(SELECTIONS[1], phone)
                    writer.writeString(SELECTIONS[2], next_resend_delay)
                }
            }
        }

        override fun toString(): String {
            return "Send_phone_verification_code(__typename=${__typename}, phone=$phone, next_resend_delay=$next_resend_delay)"
        }

        companion object {
            private val SELECTIONS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null,
                    false,
                    null
                    ),
                ResponseField.forString(
                    "phone", "phone",
                    null,
                    false,
                    null
                    ),
                ResponseField.forString(
                    "next_resend_delay", "next_resend_delay",
                    null,
                    false,
                    null
                    )
            )

            /**
             * Every field is required, so a missing or null value throws here. next_resend_delay
             * is kept as the raw string and is not parsed.
             */
            fun map(reader: ResponseReader): SendPhoneVerificationCode {
                return SendPhoneVerificationCode(reader.readString(SELECTIONS[0])!!, reader.readString(SELECTIONS[1])!!, reader.readString(SELECTIONS[2])!!)
            }
        }
    }

    companion object {

        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "AndroidSendVerificationCodeV1"
            }
        }

        /**
         * The dollar signs are escaped so Kotlin does not treat $phone as string interpolation.
         * The field names here must stay in step with the SELECTIONS arrays above.
         */
        private val QUERY = QueryDocumentMinifier.minify("mutation AndroidSendVerificationCodeV1(\$phone: String!) {\n  send_phone_verification_code(phone: \$phone) {\n    __typename\n    phone\n    next_resend_delay\n  }\n}")
    }
}
