/*
 * Holds one parking record from a GraphQL response and converts it between Apollo's response
 * reader and writer and plain Kotlin objects. The companion's map reads each field from a
 * ResponseReader by position in a private fields array. It recurses into Location2 (which nests
 * Market2), the Vehicle2 list and the Fragments wrapper, and marshaller writes the same values
 * back in the same order. Each nested class repeats this pattern with its own fields array, map
 * and marshaller. The array indices, the reads in map and the writes in marshaller are tied
 * together only by position, so all three must stay aligned.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The constructor parameter order is the order map passes values in. Kotlin nullable types here
 * line up with the fields declared optional in the companion array, and every non-null type is
 * enforced by a `!!` during reading.
 */
class ParkingGqlFragment(
    val typename: String,
    val entityId: Int,
    val orderNumberId: String,
    val locationId: Int,
    val profileId: Int,
    val entityType: String,
    val createdAt: Any,
    val startsAt: Any,
    val expiresAt: Any,
    val cancelled: Boolean,
    val floorName: String?,
    val kind: String?,
    val location: Location2,
    val orderTotal: Double,
    val promoCode: String?,
    val promoCodeProvidedBy: String?,
    val rateName: String?,
    val rateAmount: Double,
    val rateGroupId: Int?,
    val rateKind: String?,
    val refundedAmount: Double,
    val validationPayerName: String?,
    val vehicles: List<Vehicle2>,
    val fragments: Fragments
) {

    /**
     * Builds a marshaller lazily: nothing is written until the caller invokes marshal with a
     * ResponseWriter. Each write pairs a value with the field descriptor at the same index that
     * map reads from, so reordering one side without the other writes values under the wrong
     * response keys.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], typename)
            writer.writeInt(fields[1], entityId)
            // writeCustom only accepts a CustomTypeField. The cast holds because entry 2 was
            // created with forCustomType; swapping that entry for another factory would throw
            // ClassCastException here at write time, not at construction.
            writer.writeCustom(fields[2] as ResponseField.CustomTypeField, orderNumberId)
            writer.writeInt(fields[3], locationId)
            writer.writeInt(fields[4], profileId)
            writer.writeString(fields[5], entityType)
            // The three timestamps are stored as Any, so the value handed back must be whatever
            // type the ISO8601DATETIME scalar adapter produced when reading, or that adapter
            // cannot encode it.
            writer.writeCustom(fields[6] as ResponseField.CustomTypeField, createdAt)
            writer.writeCustom(fields[7] as ResponseField.CustomTypeField, startsAt)
            writer.writeCustom(fields[8] as ResponseField.CustomTypeField, expiresAt)
            writer.writeBoolean(fields[9], cancelled)
            writer.writeString(fields[10], floorName)
            writer.writeString(fields[11], kind)
            // The location is written as a nested object through its own marshaller, which in turn
            // nests the market object.
            writer.writeObject(fields[12], location.marshaller())
            writer.writeDouble(fields[13], orderTotal)
            writer.writeString(fields[14], promoCode)
            writer.writeString(fields[15], promoCodeProvidedBy)
            writer.writeString(fields[16], rateName)
            writer.writeDouble(fields[17], rateAmount)
            // rateGroupId is a nullable Int, and a null here writes an explicit null for the
            // optional rate_group_id field.
            writer.writeInt(fields[18], rateGroupId)
            writer.writeString(fields[19], rateKind)
            writer.writeDouble(fields[20], refundedAmount)
            writer.writeString(fields[21], validationPayerName)
            // Each vehicle is written as a separate object item through its own marshaller. The
            // safe call only skips the loop when the writer hands back a null list, which cannot
            // come from the non-null vehicles property.
            writer.writeList(fields[22], vehicles) { list, listItemWriter ->
                list?.forEach { vehicle ->
                    listItemWriter.writeObject(vehicle.marshaller())
                }
            }
            // The fragment values are not nested under a key. They are marshalled into the same
            // writer after the parking fields, so their fields land at the same level as this
            // object's own fields.
            fragments.marshaller().marshal(writer)
        }
    }

    /**
     * Uses value equality across every property, with an identity shortcut first and a type check
     * that rejects null and other classes.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is ParkingGqlFragment) {
            return false
        }
        // Nested objects, the vehicle list and the fragments compare through their own equals, and
        // the list also compares element order. The three timestamp values compare through the
        // equals of whatever type the scalar adapter produced.
        return (typename == o.typename &&
                entityId == o.entityId &&
                orderNumberId == o.orderNumberId &&
                locationId == o.locationId &&
                profileId == o.profileId &&
                entityType == o.entityType &&
                createdAt == o.createdAt &&
                startsAt == o.startsAt &&
                expiresAt == o.expiresAt &&
                cancelled == o.cancelled &&
                floorName == o.floorName &&
                kind == o.kind &&
                location == o.location &&
                orderTotal == o.orderTotal &&
                promoCode == o.promoCode &&
                promoCodeProvidedBy == o.promoCodeProvidedBy &&
                rateName == o.rateName &&
                rateAmount == o.rateAmount &&
                rateGroupId == o.rateGroupId &&
                rateKind == o.rateKind &&
                refundedAmount == o.refundedAmount &&
                validationPayerName == o.validationPayerName &&
                vehicles == o.vehicles &&
                fragments == o.fragments)
    }

    /**
     * Folds every property into one Int, multiplying by 31 before each addition. Overflow wraps
     * silently, which is harmless for hashing. As an example, the first two steps with typename
     * "A" (hash 65) and entityId 7 give 65 * 31 + 7 = 2022.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = result * 31 + entityId
        result = result * 31 + orderNumberId.hashCode()
        result = result * 31 + locationId
        result = result * 31 + profileId
        result = result * 31 + entityType.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + startsAt.hashCode()
        result = result * 31 + expiresAt.hashCode()
        // Booleans contribute 1 or 0 so that the cancelled flag changes the hash.
        result = result * 31 + (if (cancelled) 1 else 0)
        // A null optional contributes 0, which keeps the hash defined when floor_name and the
        // other nullable fields are absent.
        result = result * 31 + (floorName?.hashCode() ?: 0)
        result = result * 31 + (kind?.hashCode() ?: 0)
        result = result * 31 + location.hashCode()
        result = result * 31 + orderTotal.hashCode()
        result = result * 31 + (promoCode?.hashCode() ?: 0)
        result = result * 31 + (promoCodeProvidedBy?.hashCode() ?: 0)
        result = result * 31 + (rateName?.hashCode() ?: 0)
        result = result * 31 + rateAmount.hashCode()
        result = result * 31 + (rateGroupId?.hashCode() ?: 0)
        result = result * 31 + (rateKind?.hashCode() ?: 0)
        result = result * 31 + refundedAmount.hashCode()
        result = result * 31 + (validationPayerName?.hashCode() ?: 0)
        // The list hash depends on each vehicle's hashCode and on their order, matching the
        // order-sensitive list equality.
        result = result * 31 + vehicles.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
    }

    /**
     * Labels each value with its GraphQL response name (snake_case) rather than the Kotlin
     * property name.
     */
    override fun toString(): String {
        return "ParkingGqlFragment(__typename=" +
                "$typename, entity_id=$entityId, order_number_id=$orderNumberId, location_id=$locationId, profile_id=$profileId, entity_type=$entityType, created_at=$createdAt, starts_at=$startsAt, expires_at=$expiresAt, cancelled=$cancelled, floor_name=$floorName, kind=$kind, location=$location, order_total=$orderTotal, promo_code=$promoCode, promo_code_provided_by=$promoCodeProvidedBy, rate_name=$rateName, rate_amount=$rateAmount, rate_group_id=$rateGroupId, rate_kind=$rateKind, refunded_amount=$refundedAmount, validation_payer_name=$validationPayerName, vehicles=$vehicles, fragments=$fragments)"
    }

    /**
     * One entry of the vehicles list. Only typename and id are required, and the remaining
     * descriptive fields may be null.
     */
    class Vehicle2(
        val typename: String,
        val id: String,
        val licensePlate: String?,
        val color: String?,
        val make: String?,
        val bodyType: String?,
        val state: String?
    ) {

        /**
         * Writes in the same index order as Vehicle2.map reads, using this class's own fields
         * array rather than the parent's.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], typename)
                // The ID scalar is read and written as a String through the custom-type path, so
                // the cast depends on entry 1 having been built with forCustomType.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                writer.writeString(fields[2], licensePlate)
                writer.writeString(fields[3], color)
                writer.writeString(fields[4], make)
                writer.writeString(fields[5], bodyType)
                writer.writeString(fields[6], state)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Vehicle2) {
                return false
            }
            return (
                    typename == o.typename && id == o.id && licensePlate == o.licensePlate && color == o.color && make == o.make && bodyType == o.bodyType && state == o.state
                    )
        }

        /**
         * Same 31-multiplier fold as the parent, with 0 standing in for each null optional string.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + (licensePlate?.hashCode() ?: 0)
            result = result * 31 + (color?.hashCode() ?: 0)
            result = result * 31 + (make?.hashCode() ?: 0)
            result = result * 31 + (bodyType?.hashCode() ?: 0)
            result = result * 31 + (state?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed label omits the class suffix and uses response field names.
         */
        override fun toString(): String {
            return (
                    ("Vehicle(__typename=" +
                            "$typename, id=$id, license_plate=$licensePlate, color=$color, make=$make, body_type=$bodyType, state=$state)")
            )
        }

        companion object {
            /**
             * Called once per list item by the parent's readList. A missing typename or id throws
             * a NullPointerException at the `!!`, while the five optional strings pass through as
             * null.
             */
            fun map(reader: ResponseReader): Vehicle2 {
                return Vehicle2(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(fields[2]),
                    reader.readString(fields[3]),
                    reader.readString(fields[4]),
                    reader.readString(fields[5]),
                    reader.readString(fields[6])
                )
            }

            /**
             * Index order defines the read and write order for a vehicle and matches the selection
             * order inside the vehicles block of FRAGMENT_DEFINITION. Only the first two entries
             * are declared non-nullable.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    FieldType.ID,
                    null
                ),
                ResponseField.forString(
                    "license_plate",
                    "license_plate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("color", "color", null, true, null),
                ResponseField.forString("make", "make", null, true, null),
                ResponseField.forString("body_type", "body_type", null, true, null),
                ResponseField.forString("state", "state", null, true, null)
            )
        }
    }

    /**
     * The market nested inside a location, carrying a typename and an optional time zone name.
     */
    class Market2(val typename: String, val tzinfoName: String?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], typename)
                writer.writeString(fields[1], tzinfoName)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Market2) {
                return false
            }
            return typename == o.typename && tzinfoName == o.tzinfoName
        }

        override fun hashCode(): Int {
            // With typename "A" (hash 65) and a null tzinfoName, the result is 65 * 31 + 0 = 2015.
            return (typename.hashCode() * 31 + (tzinfoName?.hashCode() ?: 0))
        }

        override fun toString(): String {
            return ("Market(__typename=" +
                    "$typename, tzinfo_name=$tzinfoName)")
        }

        companion object {
            fun map(reader: ResponseReader): Market2 {
                // typename is asserted non-null, and tzinfo_name may come back null.
                return Market2(reader.readString(fields[0])!!, reader.readString(fields[1]))
            }

            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tzinfo_name", "tzinfo_name", null, true, null)
            )
        }
    }

    /**
     * The location object of a parking record. Its market and friendly name are required, while
     * the address may be absent.
     */
    class Location2(
        val typename: String,
        val market: Market2,
        val friendlyName: String,
        val address: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], typename)
                // The market is written as a nested object through Market2's marshaller, mirroring
                // how map reads it with readObject.
                writer.writeObject(fields[1], market.marshaller())
                writer.writeString(fields[2], friendlyName)
                writer.writeString(fields[3], address)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Location2) {
                return false
            }
            return (
                    typename == o.typename && market == o.market && friendlyName == o.friendlyName &&
                            address == o.address
                    )
        }

        /**
         * The nested parentheses expand to ((typename * 31 + market) * 31 + friendlyName) * 31 +
         * address, where address counts as 0 when null.
         */
        override fun hashCode(): Int {
            return (
                    (
                            (
                                    (typename.hashCode() * 31 + market.hashCode()) *
                                            31
                                    ) + friendlyName.hashCode()
                            ) *
                            31
            ) + (address?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return ("Location(__typename=" +
                    "$typename, market=$market, friendly_name=$friendlyName, address=$address)")
        }

        companion object {
            /**
             * Reads the market as a nested object and asserts it is present. A null market or
             * friendly name throws here instead of producing a partially built location.
             */
            fun map(reader: ResponseReader): Location2 {
                return Location2(
                    reader.readString(fields[0])!!,
                    reader.readObject<Market2>(fields[1]) { reader -> Market2.map(reader) }!!,
                    reader.readString(fields[2])!!,
                    reader.readString(fields[3])
                )
            }

            /**
             * The market entry is forObject and non-nullable, which matches the readObject call
             * and its `!!` in map.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("market", "market", null, false, null),
                ResponseField.forString("friendly_name", "friendly_name", null, false, null),
                ResponseField.forString("address", "address", null, true, null)
            )
        }
    }

    /**
     * Wraps the two fragment spreads that share the parking object's selection. Both are required,
     * so a parking record without them cannot be built.
     */
    class Fragments(
        val paymentMethodGqlFragment: PaymentMethodGqlFragment,
        val purchaseDetailsGqlFragment: PurchaseDetailsFragment
    ) {

        /**
         * Each fragment marshals itself through writeFragment, in the same order that map reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(paymentMethodGqlFragment.marshaller())
                writer.writeFragment(purchaseDetailsGqlFragment.marshaller())
            }
        }

        /**
         * Equality delegates to the equals of the two fragment classes.
         */
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Fragments) {
                return false
            }
            return (
                    paymentMethodGqlFragment == o.paymentMethodGqlFragment &&
                            purchaseDetailsGqlFragment == o.purchaseDetailsGqlFragment
                    )
        }

        override fun hashCode(): Int {
            return (
                    (paymentMethodGqlFragment.hashCode() * 31 + purchaseDetailsGqlFragment.hashCode()))
        }

        override fun toString(): String {
            return (
                    ("Fragments(paymentMethodGqlFragment=" +
                            "$paymentMethodGqlFragment, purchaseDetailsGqlFragment=$purchaseDetailsGqlFragment)")
                    )
        }

        companion object {
            /**
             * Uses the parent's reader directly, so both fragments read from the same response
             * object as the parking fields. The payment method fragment is built through its read
             * function and the purchase details through map. A null result from either
             * readFragment throws at the `!!`.
             */
            fun map(reader: ResponseReader): Fragments {
                return Fragments(
                    reader.readFragment<PaymentMethodGqlFragment>(fields[0]) { reader ->
                        PaymentMethodGqlFragment.read(
                            reader
                        )
                    }!!,
                    reader.readFragment<PurchaseDetailsFragment>(fields[1]) { reader ->
                        PurchaseDetailsFragment.map(reader)
                    }!!
                )
            }

            // Both fragment spreads are resolved against the same __typename
            private val fields = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null),
                ResponseField.forFragment("__typename", "__typename", null)
            )
        }
    }

    companion object {
        /**
         * Positional descriptors for the parking object: index 0 through 22 follow the constructor
         * order, and their nullable flags match which properties are Kotlin-nullable. The
         * timestamp and order number entries use forCustomType, so their casts in map and
         * marshaller succeed.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("entity_id", "entity_id", null, false, null),
            ResponseField.forCustomType(
                "order_number_id",
                "order_number_id",
                null,
                false,
                FieldType.ID,
                null
            ),
            ResponseField.forInt("location_id", "location_id", null, false, null),
            ResponseField.forInt("profile_id", "profile_id", null, false, null),
            ResponseField.forString("entity_type", "entity_type", null, false, null),
            ResponseField.forCustomType(
                "created_at",
                "created_at",
                null,
                false,
                FieldType.ISO8601DATETIME,
                null
            ),
            ResponseField.forCustomType(
                "starts_at",
                "starts_at",
                null,
                false,
                FieldType.ISO8601DATETIME,
                null
            ),
            ResponseField.forCustomType(
                "expires_at",
                "expires_at",
                null,
                false,
                FieldType.ISO8601DATETIME,
                null
            ),
            ResponseField.forBoolean("cancelled", "cancelled", null, false, null),
            ResponseField.forString("floor_name", "floor_name", null, true, null),
            ResponseField.forString("kind", "kind", null, true, null),
            ResponseField.forObject("location", "location", null, false, null),
            ResponseField.forDouble("order_total", "order_total", null, false, null),
            ResponseField.forString("promo_code", "promo_code", null, true, null),
            ResponseField.forString(
                "promo_code_provided_by",
                "promo_code_provided_by",
                null,
                true,
                null
            ),
            ResponseField.forString("rate_name", "rate_name", null, true, null),
            ResponseField.forDouble("rate_amount", "rate_amount", null, false, null),
            ResponseField.forInt("rate_group_id", "rate_group_id", null, true, null),
            ResponseField.forString("rate_kind", "rate_kind", null, true, null),
            ResponseField.forDouble("refunded_amount", "refunded_amount", null, false, null),
            ResponseField.forString(
                "validation_payer_name",
                "validation_payer_name",
                null,
                true,
                null
            ),
            ResponseField.forList("vehicles", "vehicles", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )
        /**
         * The GraphQL fragment text to be sent with a query. Its top-level selections appear in
         * the same order as the fields array, followed by the two fragment spreads that Fragments
         * reads.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment ParkingGqlFragment on Parking {\n  __typename\n  entity_id\n  order_number_id\n  location_id\n  profile_id\n  entity_type\n  created_at\n  starts_at\n  expires_at\n  cancelled\n  floor_name\n  kind\n  location {\n    __typename\n    market {\n      __typename\n      tzinfo_name\n    }\n    friendly_name\n    address\n  }\n  order_total\n  promo_code\n  promo_code_provided_by\n  rate_name\n  rate_amount\n  rate_group_id\n  rate_kind\n  refunded_amount\n  validation_payer_name\n  vehicles {\n    __typename\n    id\n    license_plate\n    color\n    make\n    body_type\n    state\n  }\n  ...PaymentMethodGqlFragment\n  ...PurchaseDetailsGqlFragment\n}"

        /**
         * Builds the whole record in one pass, reading fields strictly by index. Any required
         * field that comes back null throws a NullPointerException at its `!!`, so a response
         * missing, say, entity_id never yields a partial object.
         */
        fun map(reader: ResponseReader): ParkingGqlFragment {
            return ParkingGqlFragment(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1])!!,
                reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
                reader.readInt(fields[3])!!,
                reader.readInt(fields[4])!!,
                reader.readString(fields[5])!!,
                reader.readCustomType<Any>(fields[6] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<Any>(fields[7] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<Any>(fields[8] as ResponseField.CustomTypeField)!!,
                reader.readBoolean(fields[9])!!,
                reader.readString(fields[10]),
                reader.readString(fields[11]),
                reader.readObject<Location2>(fields[12]) { reader ->
                    Location2.map(reader)
                }!!,
                reader.readDouble(fields[13])!!,
                reader.readString(fields[14]),
                reader.readString(fields[15]),
                reader.readString(fields[16]),
                reader.readDouble(fields[17])!!,
                reader.readInt(fields[18]),
                reader.readString(fields[19]),
                reader.readDouble(fields[20])!!,
                reader.readString(fields[21]),
                reader.readList<Vehicle2>(fields[22]) { listItemReader ->
                    listItemReader.readObject<Vehicle2> {
                        // Each list item is read as a nested vehicle object. After the list itself
                        // is asserted non-null, the trailing map with `it!!` also rejects any null
                        // element, so an entry like [vehicle, null] fails instead of being
                        // silently dropped.
                        Vehicle2.map(it)
                    }
                }!!.map { it!! },
                Fragments.map(reader)
            )
        }
    }
}
