/*
 * Defines a GraphQL mutation that creates an individual vehicle and parses the created vehicle
 * from the response. Callers build it with optional inputs. The variables object turns the set
 * inputs into a map and a marshaller for the request, and composeRequestBody passes the operation,
 * its minified document and its id to the Apollo composer. On response, responseFieldMapper calls
 * Data2.invoke, which reads create_vehicle into CreateVehicle, which reads __typename and then the
 * vehicle fields through Fragments from the same reader level. Each response class can also write
 * itself back out with a marshaller that uses the same RESPONSE_FIELDS entries as reading.
 */
package app.vehicle

import api.model.VehicleColor
import api.model.VehicleMake
import api.model.VehicleType
import com.apollographql.apollo.api.Input
import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import parking.VehicleFragment
import kotlin.jvm.Transient

/**
 * Every constructor input defaults to absent, so an omitted argument is left out of both the
 * variables map and the written request, while an input defined with a null value is still sent as
 * an explicit null.
 */
class AndroidCreateVehicleV2Mutation(val bodyType: Input<VehicleType> = Input.absent(), val color: Input<VehicleColor> = Input.absent(), val licensePlate: Input<String> = Input.absent(), val make: Input<VehicleMake> = Input.absent(), val state: Input<api.model.VehicleState> = Input.absent(), val subscriptionIds: Input<List<Int>> = Input.absent()) : GeneratedMutation<AndroidCreateVehicleV2Mutation.Data2, AndroidCreateVehicleV2Mutation.Data2, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only inputs that were explicitly set are sent as variables.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@AndroidCreateVehicleV2Mutation.bodyType.defined) {
        result["bodyType"] = this@AndroidCreateVehicleV2Mutation.bodyType.value
      }
      if (this@AndroidCreateVehicleV2Mutation.color.defined) {
        result["color"] = this@AndroidCreateVehicleV2Mutation.color.value
      }
      if (this@AndroidCreateVehicleV2Mutation.licensePlate.defined) {
        result["licensePlate"] = this@AndroidCreateVehicleV2Mutation.licensePlate.value
      }
      if (this@AndroidCreateVehicleV2Mutation.make.defined) {
        result["make"] = this@AndroidCreateVehicleV2Mutation.make.value
      }
      if (this@AndroidCreateVehicleV2Mutation.state.defined) {
        result["state"] = this@AndroidCreateVehicleV2Mutation.state.value
      }
      if (this@AndroidCreateVehicleV2Mutation.subscriptionIds.defined) {
        result["subscriptionIds"] = this@AndroidCreateVehicleV2Mutation.subscriptionIds.value
      }
      return result
    }

    // Writes the same defined inputs as valueMap, converted to wire form: bodyType, color and make
    // write their enum's value property, state writes its rawValue, and a defined null writes null
    // through the safe call.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (this@AndroidCreateVehicleV2Mutation.bodyType.defined) {
          writer.writeString("bodyType", this@AndroidCreateVehicleV2Mutation.bodyType
              .value?.value)
        }
        if (this@AndroidCreateVehicleV2Mutation.color.defined) {
          writer.writeString("color", this@AndroidCreateVehicleV2Mutation.color
              .value?.value)
        }
        if (this@AndroidCreateVehicleV2Mutation.licensePlate.defined) {
          writer.writeString("licensePlate", this@AndroidCreateVehicleV2Mutation.licensePlate
              .value)
        }
        if (this@AndroidCreateVehicleV2Mutation.make.defined) {
          writer.writeString("make", this@AndroidCreateVehicleV2Mutation.make
              .value?.value)
        }
        if (this@AndroidCreateVehicleV2Mutation.state.defined) {
          writer.writeString("state", this@AndroidCreateVehicleV2Mutation.state
              .value?.rawValue)
        }
        if (this@AndroidCreateVehicleV2Mutation.subscriptionIds.defined) {
          // When subscriptionIds is defined but null, let yields null and the list is written as
          // null; otherwise each Int is written in order, so [3, 7] goes out as a two-element
          // list.
          writer.writeList("subscriptionIds", this@AndroidCreateVehicleV2Mutation.subscriptionIds.value?.let { ids ->
            InputFieldWriter.ListWriter { listItemWriter ->
              ids.forEach{ 
                listItemWriter.writeInt(it)
              }
            }
          })
        }
      }
    }
  }

  /**
   * The id, document and name come from the companion object, so every instance reports the same
   * operation whatever its inputs.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing starts at the top-level data object, and Data2.invoke throws if create_vehicle comes
   * back null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data2> = ResponseFieldMapper { responseReader ->
    Data2.invoke(responseReader)
  }

  /**
   * Data and wrapped data are the same Data2 type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data2?): Data2? = data

  /**
   * The composer reads operationId, queryDocument and variables from this instance; the two flags
   * decide whether the id, the full document or both go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Compares the Input wrappers rather than their unwrapped values, in the same field order that
   * hashCode folds them with the multiplier 31.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidCreateVehicleV2Mutation) return false
    if (this.bodyType != other.bodyType) return false
    if (this.color != other.color) return false
    if (this.licensePlate != other.licensePlate) return false
    if (this.make != other.make) return false
    if (this.state != other.state) return false
    if (this.subscriptionIds != other.subscriptionIds) return false
    return true
  }

  override fun hashCode(): Int {
    var result = bodyType.hashCode()
    result = 31 * result + color.hashCode()
    result = 31 * result + licensePlate.hashCode()
    result = 31 * result + make.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + subscriptionIds.hashCode()
    return result
  }

  override fun toString(): String = """AndroidCreateVehicleV2Mutation(bodyType=$bodyType, color=$color, licensePlate=$licensePlate, make=$make, state=$state, subscriptionIds=$subscriptionIds)"""

  /**
   * Holds the create_vehicle result: the __typename read directly, plus the vehicle fields parsed
   * by the fragment from the same object.
   */
  class CreateVehicle(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment fields into the same writer, the order in
     * which invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0],this@CreateVehicle.__typename)
        this@CreateVehicle.fragments.marshaller().marshal(writer)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateVehicle) return false
      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = """Create_vehicle(__typename=$__typename, fragments=$fragments)"""

    class Fragments(
      val vehicleGqlFragment: VehicleFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.vehicleGqlFragment.marshaller())
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (this.vehicleGqlFragment != other.vehicleGqlFragment) return false
        return true
      }

      override fun hashCode(): Int {
        return vehicleGqlFragment.hashCode()
      }

      override fun toString(): String = """Fragments(vehicleGqlFragment=$vehicleGqlFragment)"""

      companion object {
        /**
         * The fragment field has no type conditions, so the fragment is read for every
         * create_vehicle object whatever its __typename.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException instead of a Fragments
          // with no vehicle.
          val vehicleGqlFragment = reader.readFragment( RESPONSE_FIELDS[0]) {
            VehicleFragment.map(it)
          }!!

          return Fragments(vehicleGqlFragment = vehicleGqlFragment)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): CreateVehicle {
        // __typename is declared non-optional, and !! throws if the reader still returns null;
        // Fragments.invoke then reads from this same reader, not from a nested object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return CreateVehicle(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Root of the response, holding the single create_vehicle object.
   */
  class Data2(
    val create_vehicle: CreateVehicle
  ) : Operation.Data {
    /**
     * Writes create_vehicle as a nested object using the same field definition, arguments
     * included, that reading uses.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0],this@Data2.create_vehicle.marshaller())
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data2) return false
      if (this.create_vehicle != other.create_vehicle) return false
      return true
    }

    override fun hashCode(): Int {
      return create_vehicle.hashCode()
    }

    override fun toString(): String = """Data(create_vehicle=$create_vehicle)"""

    companion object {
      /**
       * The arguments map mirrors the query document: each snake_case server argument points to a
       * variable by its camelCase name, such as license_plate to licensePlate, while kind is the
       * fixed literal INDIVIDUAL rather than a variable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "create_vehicle",
          "create_vehicle",
          mapOf<String, Any>(
              "body_type" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bodyType"), 
              "color" to mapOf<String, Any>("kind" to "Variable", "variableName" to "color"), 
              "kind" to "INDIVIDUAL", 
              "license_plate" to mapOf<String, Any>("kind" to "Variable", "variableName"
              to "licensePlate"), "make" to mapOf<String, Any>("kind" to "Variable", "variableName"
              to "make"), "state" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "state"), "subscription_ids" to mapOf<String, Any>("kind" to "Variable", "variableName"
              to "subscriptionIds")), 
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data2 {
        // The false flag declares create_vehicle non-optional, and !! makes a null result fail
        // parsing with a NullPointerException.
        val create_vehicle = reader.readObject(RESPONSE_FIELDS[0]) {
          CreateVehicle.invoke(it)
        }!!

        return Data2(create_vehicle = create_vehicle)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier reported by operationId for every instance.
     */
    const val OPERATION_ID: String =
        "de522844f3656b2b62b970c2fc1a1d41c7c4a929a30150f20033ce7236ef41c3"

    /**
     * trimMargin strips each line up to its leading bar, and the dollar-sign template yields a
     * literal dollar sign, so the text is plain GraphQL before the minifier compacts its
     * whitespace; note the GraphQL types differ from the Kotlin ones, with bodyType declared as
     * VehicleBody and state as State.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation AndroidCreateVehicleV2(${'$'}bodyType: VehicleBody, ${'$'}color: VehicleColor, ${'$'}licensePlate: String, ${'$'}make: VehicleMake, ${'$'}state: State, ${'$'}subscriptionIds: [Int!]) {
    |  create_vehicle(body_type: ${'$'}bodyType, color: ${'$'}color, kind: INDIVIDUAL, license_plate: ${'$'}licensePlate, make: ${'$'}make, state: ${'$'}state, subscription_ids: ${'$'}subscriptionIds) {
    |    __typename
    |    ...VehicleGqlFragment
    |  }
    |}
    |fragment VehicleGqlFragment on Vehicle {
    |  __typename
    |  id
    |  make
    |  color
    |  state
    |  state_name
    |  license_plate
    |  body_type
    |}
    """.trimMargin())

    /**
     * Reports the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidCreateVehicleV2"
    }
  }
}
