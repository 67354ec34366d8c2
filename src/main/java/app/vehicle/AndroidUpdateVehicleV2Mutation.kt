/*
 * Defines a GraphQL mutation that updates one vehicle by id, for the Apollo Android runtime. The
 * constructor's arguments become request variables. valueMap and the marshaller both always emit
 * id, and emit each Input argument only when it is defined. composeRequestBody gives the whole
 * operation to OperationRequestBodyComposer, which draws on the name, document, id and variables
 * exposed here. A response is read through responseFieldMapper into Data2, then update_vehicle
 * into UpdateVehicle, then the vehicle fragment through Fragments; each of these types has a
 * marshaller that writes the same shape back out.
 */
package app.vehicle

import api.model.VehicleColor
import api.model.VehicleMake
import api.model.VehicleState
import api.model.VehicleType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedMutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import parking.VehicleFragment
import okio.ByteString

/**
 * vehicleId is required. Each other argument is an Input, so a caller can leave it undefined to
 * omit it from the request, or define it, even as null, to send it.
 */
class AndroidUpdateVehicleV2Mutation(
  val vehicleId: Int,
  val bodyType: Input<VehicleType>,
  val color: Input<VehicleColor>,
  val make: Input<VehicleMake>,
  val state: Input<VehicleState>,
  val subscriptionIds: Input<List<Int>>
) : GeneratedMutation<AndroidUpdateVehicleV2Mutation.Data2, AndroidUpdateVehicleV2Mutation.Data2, Operation.Variables>
{
    public override fun operationId(): String = "e772f31eba50b05b576f90c62172d925e357aed4aeb8384fb1a07be3adebdd68"

    public override fun name(): OperationName = OPERATION_NAME

    public override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data2 is both the operation's data type and its wrapped type, so the response is returned as
     * it is.
     */
    public override fun wrapData(data: Data2?): Data2?  = data

    public override fun responseFieldMapper(): ResponseFieldMapper<Data2> =
      object : ResponseFieldMapper<Data2> {
      // Each call hands the reader to Data2.map, which throws when the required update_vehicle
      // object is missing.
      public override fun map(responseReader: ResponseReader): Data2 = Data2.map(responseReader)
    }

    /**
     * The composer builds the body from this operation's overrides; autoPersist and withDocument
     * are passed through without change.
     */
    public override fun composeRequestBody(
      autoPersist: Boolean,
      withDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withDocument, scalarTypeAdapters)


  /**
   * The variables object is created once per mutation instance and is kept out of Java
   * serialization. Its methods read the constructor values each time they run.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Keys match the dollar-named variables in QUERY_DOCUMENT. For example, id 7 with only color
      // defined gives a two-entry map with id 7 and that color.
      public override fun valueMap(): Map<String, Any?> = run {
    val result = mutableMapOf<String, Any?>()
    result["id"] = vehicleId
    // An undefined Input adds no key. A defined Input whose value is null adds the key with a null
    // value, so the server sees null rather than an absent field.
    if (bodyType.defined) {
          result["bodyType"] = bodyType.value
      }
    if (color.defined) {
          result["color"] = color.value
      }
    if (make.defined) {
          result["make"] = make.value
      }
    if (state.defined) {
          result["state"] = state.value
      }
    if (subscriptionIds.defined) {
          result["subscriptionIds"] = subscriptionIds.value
      }
    result      
  }

      // Enum values are written as their rawValue strings, and a defined null value is written as
      // null through the safe call. The defined checks mirror valueMap, so both paths send the
      // same set of fields.
      public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("id", vehicleId)
    if (bodyType.defined) {
        writer.writeString("bodyType", bodyType.value?.rawValue)
      }
    if (color.defined) {
        writer.writeString("color", color.value?.rawValue)
      }
    if (make.defined) {
        writer.writeString("make", make.value?.rawValue)
      }
    if (state.defined) {
        writer.writeString("state", state.value?.rawValue)
      }
    if (subscriptionIds.defined) {
        // A non-null list is wrapped in a ListWriter that writes each element as an Int in order.
        // A defined null list passes null to writeList.
        writer.writeList("subscriptionIds", subscriptionIds.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
                list.forEach { listItemWriter.writeInt(it) }}})
      }
  }
  
  }
  public override fun variables(): Operation.Variables = variables

  /**
   * Two mutations are equal only when the id and all five Inputs match, using each Input's own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AndroidUpdateVehicleV2Mutation) {
      return false
    }
    if (vehicleId != other.vehicleId) {
      return false
    }
    if (bodyType != other.bodyType) {
      return false
    }
    if (color != other.color) {
      return false
    }
    if (make != other.make) {
      return false
    }
    if (state != other.state) {
      return false
    }
    if (subscriptionIds != other.subscriptionIds) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Starts from vehicleId, then for each Input in constructor order multiplies the running value
    // by 31 and adds that Input's hash. This covers the same fields that equals compares.
    var result = vehicleId
    result = result * 31 + bodyType.hashCode()
    result = result * 31 + color.hashCode()
    result = result * 31 + make.hashCode()
    result = result * 31 + state.hashCode()
    result = result * 31 + subscriptionIds.hashCode()
    return result
  }

  override fun toString(): String =
    "AndroidUpdateVehicleV2Mutation(id=$vehicleId, bodyType=$bodyType, color=$color, make=$make, state=$state, subscriptionIds=$subscriptionIds)"

  /**
   * Holds the update_vehicle result object: its __typename plus the fragment-selected vehicle
   * fields.
   */
  public class UpdateVehicle(
    public val typename: String,
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its fields into the same writer,
     * mirroring the order map reads them.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UpdateVehicle) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = typename.hashCode() * 31 + fragments.hashCode()

    override fun toString(): String = "Update_vehicle(__typename=$typename, fragments=$fragments)"


    public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forString("__typename","__typename", null, false, null),
        ResponseField.forString("__typename","__typename", null, false, null)
      )

      /**
       * The non-null assertion throws if __typename is missing or null. Fragments.map then reads
       * the fragment from the same reader.
       */
      public fun map(reader: ResponseReader): UpdateVehicle {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.map(reader)
        return UpdateVehicle(typename,fragments)
      }

    }

    public class Fragments(
      public val vehicleGqlFragment: VehicleFragment
    ) {
      /**
       * Fragment fields are written straight into the enclosing object, not nested under a field
       * name.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(vehicleGqlFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (vehicleGqlFragment != other.vehicleGqlFragment) {
          return false
        }
        return true
      }

      override fun hashCode(): Int = vehicleGqlFragment.hashCode()

      override fun toString(): String = "Fragments(vehicleGqlFragment=$vehicleGqlFragment)"


      public companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forFragment("__typename","__typename", null)
      )

        public fun map(reader: ResponseReader): Fragments {
          // readFragment applies VehicleGqlFragmentMapper to the current object. The non-null
          // assertion throws when no fragment is produced.
          val vehicleGqlFragment = reader.readFragment(RESPONSE_FIELDS[0], VehicleGqlFragmentMapper)!!
          return Fragments(vehicleGqlFragment)
        }

        private object VehicleGqlFragmentMapper: (ResponseReader) -> VehicleFragment {
          public override  fun invoke(reader: ResponseReader): VehicleFragment = VehicleFragment.map(reader)
        }
      }
    }
  }

  /**
   * Root of the mutation response, with update_vehicle as its single required field.
   */
  public class Data2(
    public val updateVehicle: UpdateVehicle
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateVehicle.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data2) {
        return false
      }
      if (updateVehicle != other.updateVehicle) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = updateVehicle.hashCode()

    override fun toString(): String = "Data(update_vehicle=$updateVehicle)"


    public companion object {
        /**
         * Each argument except kind names a variable, so its value is resolved from valueMap when
         * the request is made. kind is the literal INDIVIDUAL, matching the query text. The false
         * marks the field as not optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forObject("update_vehicle","update_vehicle", mapOf<String, Any>("body_type" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bodyType"), "color" to mapOf<String, Any>("kind" to "Variable", "variableName" to "color"), "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id"), "kind" to "INDIVIDUAL", "make" to mapOf<String, Any>("kind" to "Variable", "variableName" to "make"), "state" to mapOf<String, Any>("kind" to "Variable", "variableName" to "state"),
                        "subscription_ids" to mapOf<String, Any>("kind" to "Variable", "variableName" to "subscriptionIds")),
          false, null)
      )

      public fun map(reader: ResponseReader): Data2 {
        // readObject passes a reader for the nested object to DataMapperFunction; the assertion
        // throws when update_vehicle is null.
        val updateVehicle = reader.readObject(RESPONSE_FIELDS[0], DataMapperFunction)!!
        return Data2(updateVehicle)
      }

      private object DataMapperFunction: (ResponseReader) -> UpdateVehicle {
        public override  fun invoke(reader: ResponseReader): UpdateVehicle = UpdateVehicle.map(reader)
      }
    }
  }

  public companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
        // This must match the operation name in QUERY_DOCUMENT.
        public override fun name(): String = "AndroidUpdateVehicleV2"
    }

    /**
     * The raw string writes each dollar sign as an interpolated quote, and trimMargin removes
     * everything up to each leading bar. minify then compacts the text before it is returned by
     * queryDocument and used by the composer.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""|mutation AndroidUpdateVehicleV2(${'$'}id: Int!, ${'$'}bodyType: VehicleBody, ${'$'}color: VehicleColor, ${'$'}make: VehicleMake, ${'$'}state: State, ${'$'}subscriptionIds: [Int!]) {
  |  update_vehicle(body_type: ${'$'}bodyType, color: ${'$'}color, id: ${'$'}id, kind: INDIVIDUAL, make: ${'$'}make, state: ${'$'}state, subscription_ids: ${'$'}subscriptionIds) {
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
  |}""".trimMargin())

    }
}
