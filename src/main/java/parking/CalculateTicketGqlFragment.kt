/*
 * Converts a Ticket GraphQL fragment between Apollo's response reader/writer and an immutable
 * Kotlin object. Mapper.map pulls fifteen values from a ResponseReader by index into the shared
 * fields array. It hands each prices entry to Price.map. marshaller pushes the same values back
 * out through the same indices. Price repeats this pattern for one price row with its own
 * five-entry array. The index order of each array is the contract: reading, writing and the
 * fragment text must all list fields in that order.
 */
package parking

import api.model.FieldType
import api.model.ProductChannel
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one decoded ticket with read-only properties. Only externalProductId may be null, matching
 * the single optional entry in fields.
 */
class CalculateTicketGqlFragment(
        val typename: String,
        val partnerProductId: String,
        val externalProductId: String?,
        val bannerUrl: String,
        val confirmationNumber: String,
        val description: String,
        val endsAt: Any,
        val startsAt: Any,
        val kind: ProductChannel,
        val prices: List<Price>,
        val productName: String,
        val productRedemptionInstructions: String,
        val timeZone: String,
        val totalAmount: Double,
        val tzinfoName: String) {
    /**
     * Returns a callback instead of writing at once; Apollo later invokes it with a writer. Each
     * value goes out under the ResponseField at the same index map reads it from, so reordering
     * only one side pairs values with the wrong names and types.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], typename)
            writer.writeString(fields[1], partnerProductId)
            writer.writeString(fields[2], externalProductId)
            writer.writeString(fields[3], bannerUrl)
            writer.writeString(fields[4], confirmationNumber)
            writer.writeString(fields[5], description)
            // writeCustom needs a CustomTypeField, so the entry is cast. The cast only succeeds
            // because entries 6 and 7 are built with forCustomType; building them with another
            // factory makes this throw ClassCastException, and the same holds for the matching
            // reads in map.
            writer.writeCustom(fields[6] as ResponseField.CustomTypeField, endsAt)
            writer.writeCustom(fields[7] as ResponseField.CustomTypeField, startsAt)
            // The enum is written as its raw string, the inverse of the
            // ProductChannel.fromRawValue call in map.
            writer.writeString(fields[8], kind.rawValue)
            // Each Price is written as a nested object through its own marshaller. Because of the
            // null guard, a null list writes no items.
            writer.writeList(fields[9], prices) { list, listItemWriter ->
                if (list != null) {
                    for (it in list) {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
            writer.writeString(fields[10], productName)
            writer.writeString(fields[11], productRedemptionInstructions)
            writer.writeString(fields[12], timeZone)
            writer.writeDouble(fields[13], totalAmount)
            writer.writeString(fields[14], tzinfoName)
        }
    }

    /**
     * Value equality over all fifteen properties. endsAt and startsAt compare with the equals of
     * whatever type the custom-type adapter produced, and prices compares element by element
     * through Price.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalculateTicketGqlFragment) return false
        return (typename == other.typename)
                && (partnerProductId == other.partnerProductId)
                && (externalProductId == other.externalProductId)
                && (bannerUrl == other.bannerUrl)
                && (confirmationNumber == other.confirmationNumber)
                && (description == other.description)
                && (endsAt == other.endsAt)
                && (startsAt == other.startsAt)
                && (kind == other.kind)
                && (prices == other.prices)
                && (productName == other.productName)
                && (productRedemptionInstructions == other.productRedemptionInstructions)
                && (timeZone == other.timeZone)
                && (totalAmount == other.totalAmount)
                && (tzinfoName == other.tzinfoName)
    }

    /**
     * Combines the same properties that equals checks, so equal tickets hash alike. Each step
     * multiplies the running value by 31 and adds the next hash, and Int overflow simply wraps;
     * running hashes 1 then 2 give 31*1+2 = 33. A null externalProductId adds 0.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + partnerProductId.hashCode()
        result = 31 * result + (externalProductId?.hashCode() ?: 0)
        result = 31 * result + bannerUrl.hashCode()
        result = 31 * result + confirmationNumber.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + endsAt.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + prices.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productRedemptionInstructions.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + tzinfoName.hashCode()
        return result
    }

    /**
     * Labels use the GraphQL field names rather than the Kotlin property names, so the output can
     * be matched against the response.
     */
    override fun toString(): String {
        return "CalculateTicketGqlFragment(__typename=$typename, partner_product_id=$partnerProductId, external_product_id=$externalProductId, banner_url=$bannerUrl, confirmation_number=$confirmationNumber, description=$description, ends_at=$endsAt, starts_at=$startsAt, kind=$kind, prices=$prices, product_name=$productName, product_redemption_instructions=$productRedemptionInstructions, time_zone=$timeZone, total_amount=$totalAmount, tzinfo_name=$tzinfoName)"
    }

    /**
     * Both map and marshaller index into the private fields array below. In each factory call the
     * fourth argument marks the field optional; it is true only for external_product_id, the one
     * value map does not force-unwrap.
     */
    companion object Mapper {
        // Response fields, indexed in the order they are read and written.
        private val fields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("partner_product_id", "partner_product_id", null, false, null),
                ResponseField.forString("external_product_id", "external_product_id", null, true, null),
                ResponseField.forString("banner_url", "banner_url", null, false, null),
                ResponseField.forString("confirmation_number", "confirmation_number", null, false, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forCustomType("ends_at", "ends_at", null, false, FieldType.ISO8601DATETIME, null),
                ResponseField.forCustomType("starts_at", "starts_at", null, false, FieldType.ISO8601DATETIME, null),
                ResponseField.forEnum("kind", "kind", null, false, null),
                ResponseField.forList("prices", "prices", null, false, null),
                ResponseField.forString("product_name", "product_name", null, false, null),
                ResponseField.forString("product_redemption_instructions", "product_redemption_instructions", null, false, null),
                ResponseField.forString("time_zone", "time_zone", null, false, null),
                ResponseField.forDouble("total_amount", "total_amount", null, false, null),
                ResponseField.forString("tzinfo_name", "tzinfo_name", null, false, null))
        /**
         * GraphQL text of the selection. Its top-level fields follow the order of fields, and the
         * prices sub-selection names exactly the five fields Price reads. Adding a field therefore
         * means changing this text, the array, map, marshaller and the constructor together.
         */
        private const val fragmentDefinition: String = "fragment CalculateTicketGqlFragment on Ticket {\n" +
                "  __typename\n" +
                "  partner_product_id\n" +
                "  external_product_id\n" +
                "  banner_url\n" +
                "  confirmation_number\n" +
                "  description\n" +
                "  ends_at\n" +
                "  starts_at\n" +
                "  kind\n" +
                "  prices {\n" +
                "    __typename\n" +
                "    id\n" +
                "    amount\n" +
                "    quantity\n" +
                "    kind\n" +
                "  }\n" +
                "  product_name\n" +
                "  product_redemption_instructions\n" +
                "  time_zone\n" +
                "  total_amount\n" +
                "  tzinfo_name\n" +
                "}"

        /**
         * Reads strictly by index and builds a ticket. Every non-optional value is
         * force-unwrapped, so a missing or null value for any of them throws NullPointerException
         * before anything is constructed.
         */
        fun map(reader: ResponseReader): CalculateTicketGqlFragment {
            val __typename = reader.readString(fields[0])!!
            val partnerProductId = reader.readString(fields[1])!!
            val externalProductId = reader.readString(fields[2])
            val bannerUrl = reader.readString(fields[3])!!
            val confirmationNumber = reader.readString(fields[4])!!
            val description = reader.readString(fields[5])!!
            val endsAt = reader.readCustomType<Any>(fields[6] as ResponseField.CustomTypeField)!!
            val startsAt = reader.readCustomType<Any>(fields[7] as ResponseField.CustomTypeField)!!
            // kind arrives as a raw string and is turned into the enum by
            // ProductChannel.fromRawValue. What an unrecognised string yields is up to that
            // function.
            val rawValueKind = reader.readString(fields[8])!!
            val kind = ProductChannel.fromRawValue(rawValueKind)
            // Each element is read as a nested object through Price.map. The outer !! rejects a
            // null list, and map { it!! } rejects any null element, turning List<Price?> into
            // List<Price>.
            val prices = reader.readList<Price>(fields[9]) { reader ->
                reader.readObject<Price> { reader ->
                    Price.map(reader)
                }
            }!!.map { it!! }
            val productName = reader.readString(fields[10])!!
            val productRedemptionInstructions = reader.readString(fields[11])!!
            val timeZone = reader.readString(fields[12])!!
            // readDouble returns a nullable Double, so the !! makes a missing total_amount fail
            // here rather than producing a default.
            val totalAmount = reader.readDouble(fields[13])!!
            val tzinfoName = reader.readString(fields[14])!!
            return CalculateTicketGqlFragment(
                    typename = __typename,
                    partnerProductId = partnerProductId,
                    externalProductId = externalProductId,
                    bannerUrl = bannerUrl,
                    confirmationNumber = confirmationNumber,
                    description = description,
                    endsAt = endsAt,
                    startsAt = startsAt,
                    kind = kind,
                    prices = prices,
                    productName = productName,
                    productRedemptionInstructions = productRedemptionInstructions,
                    timeZone = timeZone,
                    totalAmount = totalAmount,
                    tzinfoName = tzinfoName)
        }
    }

    /**
     * One price row inside a ticket. amount is its only nullable property, matching the optional
     * flag on its field entry.
     */
    class Price(
            val typename: String,
            val id: String,
            val amount: Double?,
            val quantity: Int,
            val kind: String) {
        /**
         * Inside Price, fields resolves to PriceMapper's five-entry array, not the ticket's. id is
         * written as a custom ID type to mirror how map reads it back.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], typename)
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                writer.writeDouble(fields[2], amount)
                writer.writeInt(fields[3], quantity)
                writer.writeString(fields[4], kind)
            }
        }

        /**
         * Compares all five properties. amount is a nullable Double, so two null amounts count as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false
            return (typename == other.typename)
                    && (id == other.id)
                    && (amount == other.amount)
                    && (quantity == other.quantity)
                    && (kind == other.kind)
        }

        /**
         * Follows the same 31-multiplier scheme as the ticket's hashCode. quantity is added as-is
         * because an Int's hash is its own value; for example, running value 2 with quantity 3
         * gives 31*2+3 = 65. A null amount adds 0.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + quantity
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "Price(__typename=$typename, id=$id, amount=$amount, quantity=$quantity, kind=$kind)"
        }

        /**
         * Field table for Price, indexed in the order Price.map reads and Price.marshaller writes.
         */
        companion object PriceMapper {
            private val fields = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                    ResponseField.forDouble("amount", "amount", null, true, null),
                    ResponseField.forInt("quantity", "quantity", null, false, null),
                    ResponseField.forString("kind", "kind", null, false, null))

            /**
             * Same pattern as the ticket's map: every field except amount must be present, or its
             * !! throws. The id comes through the ID custom type and is read back as a String.
             */
            fun map(reader: ResponseReader): Price {
                val __typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val amount = reader.readDouble(fields[2])
                val quantity = reader.readInt(fields[3])!!
                val kind = reader.readString(fields[4])!!
                return Price(
                        typename = __typename,
                        id = id,
                        amount = amount,
                        quantity = quantity,
                        kind = kind)
            }
        }
    }
}
