/*
 * Converts a GraphQL Ticket fragment between Apollo's response reader/writer and a Kotlin data
 * class, with a nested Price type for the prices list. Reading starts in the companion parse,
 * which pulls each value from the reader by its entry in the private fields array; the prices list
 * goes through PriceListReader, then PriceReader, then Price.parse. Writing goes the other way:
 * marshaller feeds each property to the writer, and PriceListWriter hands every Price to its own
 * marshaller. Parsing, writing and the constructor all match values to fields by array position,
 * so the fields arrays, the constructor parameters and the write calls must keep the same order.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import api.model.FieldType
import api.model.ProductChannel

/**
 * Properties appear in the same order as the entries of the companion fields array. Only
 * cancelled_at and external_product_id are nullable here, matching the two top-level entries
 * marked optional. Custom scalar values (id, cancelled_at, starts_at, ends_at) hold whatever the
 * reader's custom type handling produced; only id is cast further, to String.
 */
data class TicketGqlFragment(
    val __typename: String,
    val id: String,
    val banner_url: String,
    val confirmation_number: String,
    val description: String,
    val cancelled_at: Any?,
    val starts_at: Any,
    val ends_at: Any,
    val external_product_id: String?,
    val kind: ProductChannel,
    val logo_url: String,
    val order_number_id: Int,
    val partner_product_id: String,
    val prices: List<Price>,
    val product_name: String,
    val product_redemption_instructions: String,
    val time_zone: String,
    val total_amount: Double,
    val tzinfo_name: String
) {
    /**
     * Builds a lambda and does no writing itself; the writes happen only when Apollo calls it with
     * a ResponseWriter. Each call pairs fields[i] with the property at constructor position i, so
     * reordering the array without the calls would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(
                TicketGqlFragment.fields[0],
                __typename
            )
            // The cast is needed because writeCustom takes a CustomTypeField, and it holds because
            // fields[1] is built with forCustomType. If a plain field is moved into this slot, the
            // cast throws ClassCastException at write time.
            writer.writeCustom(
                TicketGqlFragment.fields[1] as ResponseField.CustomTypeField,
                id
            )
            writer.writeString(
                TicketGqlFragment.fields[2],
                banner_url
            )
            writer.writeString(
                TicketGqlFragment.fields[3],
                confirmation_number
            )
            writer.writeString(
                TicketGqlFragment.fields[4],
                description
            )
            // cancelled_at may be null; its field entry is marked optional, so a null value is
            // written as an explicit null.
            writer.writeCustom(
                TicketGqlFragment.fields[5] as ResponseField.CustomTypeField,
                cancelled_at
            )
            writer.writeCustom(
                TicketGqlFragment.fields[6] as ResponseField.CustomTypeField,
                starts_at
            )
            writer.writeCustom(
                TicketGqlFragment.fields[7] as ResponseField.CustomTypeField,
                ends_at
            )
            // external_product_id is the other nullable top-level value and is passed through
            // unchanged, null included.
            writer.writeString(
                TicketGqlFragment.fields[8],
                external_product_id
            )
            // The enum is written as its rawValue string, and parse maps that string back with
            // ProductChannel.fromRawValue. This works only if rawValue and fromRawValue stay
            // inverse to each other.
            writer.writeString(
                TicketGqlFragment.fields[9],
                kind.rawValue
            )
            writer.writeString(
                TicketGqlFragment.fields[10],
                logo_url
            )
            writer.writeInt(
                TicketGqlFragment.fields[11],
                order_number_id
            )
            writer.writeString(
                TicketGqlFragment.fields[12],
                partner_product_id
            )
            // The list itself goes through writeList, and PriceListWriter writes each element as a
            // nested object.
            writer.writeList(
                TicketGqlFragment.fields[13],
                prices,
                TicketGqlFragment.PriceListWriter
            )
            writer.writeString(
                TicketGqlFragment.fields[14],
                product_name
            )
            writer.writeString(
                TicketGqlFragment.fields[15],
                product_redemption_instructions
            )
            writer.writeString(
                TicketGqlFragment.fields[16],
                time_zone
            )
            // total_amount is non-null here, so a value is always written for fields[17].
            writer.writeDouble(
                TicketGqlFragment.fields[17],
                total_amount
            )
            writer.writeString(
                TicketGqlFragment.fields[18],
                tzinfo_name
            )
        }
    }

    /**
     * Nested Price object with its own private fields array, indexed 0 to 4. Only amount is
     * nullable, matching the single optional entry in that array.
     */
    data class Price(
        val __typename: String,
        val id: String,
        val amount: Double?,
        val quantity: Int,
        val kind: String
    ) {
        /**
         * Same pattern as the outer marshaller, but it indexes Price.fields. Each Price is written
         * as a separate object inside the prices list.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(
                    TicketGqlFragment.Price.fields[0],
                    __typename
                )
                writer.writeCustom(
                    TicketGqlFragment.Price.fields[1] as ResponseField.CustomTypeField,
                    id
                )
                // amount is a nullable Double, so a missing price amount is written as null rather
                // than 0.
                writer.writeDouble(TicketGqlFragment.Price.fields[2], amount)
                writer.writeInt(
                    TicketGqlFragment.Price.fields[3],
                    quantity
                )
                writer.writeString(
                    TicketGqlFragment.Price.fields[4],
                    kind
                )
            }
        }

        /**
         * Separate from the outer fields array, so index 1 here means Price.id, not the ticket's
         * id.
         */
        companion object {
            /**
             * Entry order is __typename, id, amount, quantity, kind, matching the constructor
             * parameters and the marshaller. Only amount passes true for optional.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forCustomType(
                        "id",
                        "id",
                        null,
                        false,
                        FieldType.ID,
                        null
                    ),
                    ResponseField.forDouble(
                        "amount",
                        "amount",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forInt(
                        "quantity",
                        "quantity",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "kind",
                        "kind",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Reads the five Price fields by index. Non-optional values are forced with !!, so a
             * missing __typename, quantity or kind throws NullPointerException instead of building
             * a partial Price.
             */
            fun parse(reader: ResponseReader): TicketGqlFragment.Price {
                val typename = reader.readString(TicketGqlFragment.Price.fields[0])!!
                // The custom ID is read as Any and then cast. If the reader returns anything other
                // than a String for the ID scalar, this throws ClassCastException.
                val priceId = reader.readCustomType<Any>(
                        TicketGqlFragment.Price.fields[1] as ResponseField.CustomTypeField
                        ) as String
                // Constructor arguments are evaluated left to right, so fields 2 to 4 are read
                // after the id, keeping index order.
                return TicketGqlFragment.Price(
                        typename,
                        priceId,
                        reader.readDouble(TicketGqlFragment.Price.fields[2]),
                        reader.readInt(TicketGqlFragment.Price.fields[3])!!,
                        reader.readString(TicketGqlFragment.Price.fields[4])!!
                    )
            }
        }
    }

    /**
     * Passed to writeList by marshaller. A null list writes nothing, and elements are written in
     * iteration order, each via Price.marshaller. For example, a list of two prices yields two
     * nested objects in the same order.
     */
    private object PriceListWriter : Function2<List<Price>?, ResponseWriter.ListItemWriter, Unit> {
        /**
         * The list parameter is nullable to fit the Function2 signature used by writeList. The
         * data class property itself is never null.
         */
        override fun invoke(list: List<Price>?, listItemWriter: ResponseWriter.ListItemWriter) {
            if (list != null) {
                val priceIterator = list.iterator()
                while (priceIterator.hasNext()) {
                    val priceItem = priceIterator.next()
                    listItemWriter.writeObject(priceItem.marshaller())
                }
            }
        }
    }

    /**
     * Adapter that parse passes to readList. It is called once per list element and reads that
     * element as a nested object through PriceReader.
     */
    private object PriceListReader :
            Function1<ResponseReader.ListItemReader, TicketGqlFragment.Price> {
        override fun invoke(listReader: ResponseReader.ListItemReader): TicketGqlFragment.Price {
            return listReader.readObject(PriceReader)
        }
    }

    /**
     * Bridges the object reader to Price.parse, so the field-by-field reading logic for a price
     * lives in one place.
     */
    private object PriceReader : Function1<ResponseReader, TicketGqlFragment.Price> {
        override fun invoke(responseReader: ResponseReader): TicketGqlFragment.Price {
            return TicketGqlFragment.Price.parse(responseReader)
        }
    }

    companion object {
        /**
         * Reads the ticket fields in index order 0 to 18, forcing each non-optional value with !!.
         * A missing required field therefore ends in NullPointerException, and a wrong scalar type
         * ends in ClassCastException from the casts.
         */
        fun parse(reader: ResponseReader): TicketGqlFragment {
            val typename = reader.readString(TicketGqlFragment.fields[0])!!
            val ticketId = reader.readCustomType<Any>(
                    TicketGqlFragment.fields[1] as ResponseField.CustomTypeField
                    ) as String
            val bannerUrl = reader.readString(TicketGqlFragment.fields[2])!!
            val confirmationNumber = reader.readString(TicketGqlFragment.fields[3])!!
            val description = reader.readString(TicketGqlFragment.fields[4])!!
            // No !! here, because cancelled_at is optional; a null from the reader becomes a null
            // cancelledAt.
            val cancelledAt = reader.readCustomType(
                    TicketGqlFragment.fields[5] as ResponseField.CustomTypeField
                    ) as Any?
            val startsAt = reader.readCustomType<Any>(
                    TicketGqlFragment.fields[6] as ResponseField.CustomTypeField
                    ) as Any
            // starts_at and ends_at are required, but are not forced with !!, unlike the other
            // required reads.
            val endsAt = reader.readCustomType<Any>(
                    TicketGqlFragment.fields[7] as ResponseField.CustomTypeField
                    ) as Any
            // external_product_id is optional, so the nullable result is kept as is.
            val externalProductId = reader.readString(
                    TicketGqlFragment.fields[8]
                    )
            // The enum arrives as a string and must be present. The outcome for an unknown string
            // depends on ProductChannel.fromRawValue.
            val kind = ProductChannel.Companion.fromRawValue(reader.readString(TicketGqlFragment.fields[9])!!)
            val logoUrl = reader.readString(TicketGqlFragment.fields[10])!!
            // readInt returns a nullable Int, and !! makes order_number_id required.
            val orderNumberId = reader.readInt(
                    TicketGqlFragment.fields[11]
                    )!!
            val partnerProductId = reader.readString(
                    TicketGqlFragment.fields[12]
                    )!!
            // Every list entry must be present
            val prices = reader.readList(
                    TicketGqlFragment.fields[13], TicketGqlFragment.PriceListReader
                    )!!.map { it!! }
            // Fields 14 to 18 are read inside the argument list. Kotlin evaluates arguments left
            // to right, so they are still read after prices and in index order.
            return TicketGqlFragment(
                    typename,
                    ticketId,
                    bannerUrl,
                    confirmationNumber,
                    description,
                    cancelledAt,
                    startsAt,
                    endsAt,
                    externalProductId,
                    kind,
                    logoUrl,
                    orderNumberId,
                    partnerProductId,
                    prices,
                    reader.readString(TicketGqlFragment.fields[14])!!,
                    reader.readString(TicketGqlFragment.fields[15])!!,
                    reader.readString(TicketGqlFragment.fields[16])!!,
                    reader.readDouble(TicketGqlFragment.fields[17])!!,
                    reader.readString(TicketGqlFragment.fields[18])!!
                )
        }

        /**
         * Each entry gives the response name, the field name, null arguments, an optional flag and
         * null conditions; custom types also carry their scalar type. Only cancelled_at (index 5)
         * and external_product_id (index 8) are optional. Position i maps to constructor parameter
         * i; for example, index 13 is prices and index 17 is total_amount.
         */
        private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    FieldType.ID,
                    null
                ),
                ResponseField.forString(
                    "banner_url",
                    "banner_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "confirmation_number",
                    "confirmation_number",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "cancelled_at",
                    "cancelled_at",
                    null,
                    true,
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
                    "ends_at",
                    "ends_at",
                    null,
                    false,
                    FieldType.ISO8601DATETIME,
                    null
                ),
                ResponseField.forString(
                    "external_product_id",
                    "external_product_id",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "kind",
                    "kind",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "logo_url",
                    "logo_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "order_number_id",
                    "order_number_id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "partner_product_id",
                    "partner_product_id",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "prices",
                    "prices",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "product_name",
                    "product_name",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "product_redemption_instructions",
                    "product_redemption_instructions",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "time_zone",
                    "time_zone",
                    null,
                    false,
                    null
                ),
                ResponseField.forDouble(
                    "total_amount",
                    "total_amount",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "tzinfo_name",
                    "tzinfo_name",
                    null,
                    false,
                    null
                )
            )

        /**
         * GraphQL text of the fragment. It selects the same 19 top-level fields and 5 price fields
         * as the two fields arrays, in the same order, so any change to one must be made to the
         * others.
         */
        private val fragmentDefinition = (
                "fragment TicketGqlFragment on Ticket {\n" +
                "  __typename\n" +
                "  id\n" +
                "  banner_url\n" +
                "  confirmation_number\n" +
                "  description\n" +
                "  cancelled_at\n" +
                "  starts_at\n" +
                "  ends_at\n" +
                "  external_product_id\n" +
                "  kind\n" +
                "  logo_url\n" +
                "  order_number_id\n" +
                "  partner_product_id\n" +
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
                )
    }
}
