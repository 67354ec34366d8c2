/*
 * Builds a GraphQL query that looks up login_info for one login string and turns the reply into
 * typed objects. The login is held on the instance and reaches the request through variables(),
 * whose marshaller writes it as the $login variable declared in QUERY_DOCUMENT. composeRequestBody
 * hands the whole operation to Apollo's composer. responseFieldMapper reads the reply top-down:
 * Data.map reads login_info, which in turn reads its optional omniauth_profile_info. Each nested
 * class keeps a FIELDS array whose indexes must stay in step with both its map and its marshaller.
 */
package app.tickets

import api.model.FieldType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

public class AndroidCheckLoginV1Query(
  public val login: String
) : GeneratedQuery<AndroidCheckLoginV1Query.Data, AndroidCheckLoginV1Query.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("login", login)
    }

    // Mirrors the marshaller with a single entry; for login "jo" this returns {"login": "jo"}.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["login"] = login
      return result
    }
  }

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.map(it)
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  public override fun operationId(): String = OPERATION_ID

  /**
   * Equality and hashCode depend only on login, so two queries built for the same login compare
   * equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidCheckLoginV1Query) return false
    if (login != other.login) return false
    return true
  }

  public override fun variables(): Operation.Variables = variables

  /**
   * The query's data type and wrapped type are both Data, so nothing needs wrapping and the value
   * passes through, null included.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public override fun hashCode(): Int = login.hashCode()

  public override fun name(): OperationName = OPERATION_NAME

  public override fun toString(): String = "AndroidCheckLoginV1Query(login=$login)"

  public data class Data(
    public val login_info: Login_info
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], login_info.marshaller())
    }

    public companion object {
      /**
       * The argument map marks login_info's login argument as a reference to the variable "login",
       * not a literal. The field is declared non-optional, which is why map reads it with !!.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("login_info",
          "login_info", mapOf<String, Any>("login" to mapOf("kind" to "Variable", "variableName" to
          "login")), false, null))

      /**
       * If the reply carries a null login_info, the !! throws NullPointerException instead of
       * yielding a Data with a missing field.
       */
      public fun map(reader: ResponseReader): Data = Data(
        login_info = reader.readObject(FIELDS[0]) { Login_info.map(it) }!!
      )
    }
  }

  public data class Login_info(
    public val __typename: String,
    public val login_type: String,
    public val login_value: String,
    public val omniauth_profile_info: Omniauth_profile_info?,
    public val password_required: Boolean
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], login_type)
      writer.writeString(FIELDS[2], login_value)
      // A null profile is written as a null object, which the optional flag true on FIELDS[3]
      // permits.
      writer.writeObject(FIELDS[3], omniauth_profile_info?.marshaller())
      writer.writeBoolean(FIELDS[4], password_required)
    }

    public companion object {
      /**
       * Index order is __typename, login_type, login_value, omniauth_profile_info,
       * password_required. Only omniauth_profile_info is optional, so the other four are read with
       * !! in map.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("login_type", "login_type",
          null, false, null), ResponseField.forString("login_value", "login_value", null, false,
          null), ResponseField.forObject("omniauth_profile_info", "omniauth_profile_info", null,
          true, null), ResponseField.forBoolean("password_required", "password_required", null,
          false, null))

      public fun map(reader: ResponseReader): Login_info = Login_info(
        __typename = reader.readString(FIELDS[0])!!,
        login_type = reader.readString(FIELDS[1])!!,
        login_value = reader.readString(FIELDS[2])!!,
        omniauth_profile_info = reader.readObject(FIELDS[3]) { Omniauth_profile_info.map(it) },
        password_required = reader.readBoolean(FIELDS[4])!!
      )
    }
  }

  public data class Omniauth_profile_info(
    public val __typename: String,
    public val id: String,
    public val avatar_url: String?,
    public val email: String?,
    public val provider: String,
    public val first_name: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // id is declared with the custom scalar FieldType.ID, so the array element must be cast to
      // CustomTypeField before writeCustom can encode it through the scalar adapters.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], avatar_url)
      writer.writeString(FIELDS[3], email)
      writer.writeString(FIELDS[4], provider)
      writer.writeString(FIELDS[5], first_name)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          FieldType.ID, null), ResponseField.forString("avatar_url", "avatar_url", null, true,
          null), ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("provider", "provider", null, false, null),
          ResponseField.forString("first_name", "first_name", null, true, null))

      /**
       * avatar_url, email and first_name are optional and read without !!. __typename, id and
       * provider throw if the reply leaves them null.
       */
      public fun map(reader: ResponseReader): Omniauth_profile_info = Omniauth_profile_info(
        __typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        avatar_url = reader.readString(FIELDS[2]),
        email = reader.readString(FIELDS[3]),
        provider = reader.readString(FIELDS[4])!!,
        first_name = reader.readString(FIELDS[5])
      )
    }
  }

  public companion object {
    /**
     * The document is minified once, when the companion is initialised. The ${"$"} form puts a
     * literal dollar sign into the raw string, and trimMargin strips everything up to each leading
     * "|".
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query AndroidCheckLoginV1(${"$"}login: String!) {
          |  login_info(login: ${"$"}login) {
          |    __typename
          |    login_type
          |    login_value
          |    omniauth_profile_info {
          |      __typename
          |      id
          |      avatar_url
          |      email
          |      provider
          |      first_name
          |    }
          |    password_required
          |  }
          |}
          """.trimMargin()
        )

    public const val OPERATION_ID: String =
        "f1092a3091cd8042dbbe71dcc3ee659fe0b9435ca76d8de6d8b410f6f4894946"

    /**
     * This returns the same name as the query declared in QUERY_DOCUMENT, and name() on the query
     * exposes it.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "AndroidCheckLoginV1"
    }
  }
}
