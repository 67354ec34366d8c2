/*
 * Turns a GraphQL fragment response on Parking into a PurchaseDetailsFragment and writes one back
 * out. The companion map reads __typename and then the purchase_details list through a
 * ResponseReader, handing each list item to PurchaseDetail.map. The marshaller does the reverse
 * with the same FIELDS entries and hands each item to PurchaseDetail.marshaller. Both sides
 * address FIELDS by position, so the array order, the reads in map and the writes in marshaller
 * must stay aligned.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PurchaseDetailsFragment (
        val __typename:String,
        val purchase_details:List<PurchaseDetail>
    ) {

    companion object {
        /**
         * Each descriptor gives the response name and field name (the same here), no arguments,
         * false for optional, and no conditions. map reads them as index 0 and 1, and marshaller
         * writes them the same way.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("purchase_details", "purchase_details", null, false, null)
        )
        /**
         * Fragment text that selects the same five item fields that PurchaseDetail's FIELDS
         * describes, in the same order.
         */
        private val QUERY_DOCUMENT = "fragment PurchaseDetailsGqlFragment on Parking {\n  __typename\n  purchase_details {\n    __typename\n    kind\n    title\n    subtitle\n    value\n  }\n}"

        fun map(reader: ResponseReader): PurchaseDetailsFragment {
            val __typename = reader.readString(FIELDS[0])!!
            // The !! makes a null list throw NullPointerException, and the trailing map with it!!
            // does the same for any null element. An empty list passes and gives an empty
            // purchase_details.
            val purchase_details = reader.readList(FIELDS[1]) { listItemReader ->
                listItemReader.readObject { itemReader -> PurchaseDetail.map(itemReader) }
            }!!.map { it!! }

            return PurchaseDetailsFragment (__typename, purchase_details)
        }
    }

    fun marshaller() = ResponseFieldMarshaller { marshaller ->
        marshaller.writeString(FIELDS[0], __typename)
        // The callback gets the list passed as the second argument, and the null check covers its
        // nullable parameter type. Each element is written as a nested object through its own
        // marshaller.
        marshaller.writeList(FIELDS[1], purchase_details) { `object`, listItemWriter ->
            if (`object` != null) {
                for (purchase_detail in `object`) {
                    listItemWriter.writeObject(purchase_detail.marshaller())
                }
            }
        }
    }

    // Printed under the GraphQL fragment name
    override fun toString() = "PurchaseDetailsGqlFragment(__typename=$__typename, purchase_details=$purchase_details)"

    /**
     * One purchase detail row. subtitle is its only nullable property, matching the one descriptor
     * flagged optional (true).
     */
    data class PurchaseDetail (
        val __typename:String,
        val kind:String,
        val title:String,
        val subtitle:String?,
        val value:Double
        ) {

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("kind", "kind", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subtitle", "subtitle", null, true, null),
                ResponseField.forDouble("value", "value", null, false, null)
            )

            /**
             * Reads the five fields in FIELDS order. Each non-optional read's !! throws
             * NullPointerException when the response holds null there, while subtitle passes a
             * null through unchanged.
             */
            fun map(reader:ResponseReader): PurchaseDetail {
                val __typename = reader.readString(FIELDS[0])!!
                val kind = reader.readString(FIELDS[1])!!
                val title = reader.readString(FIELDS[2])!!
                val subtitle = reader.readString(FIELDS[3])
                val value = reader.readDouble(FIELDS[4])!!
                return PurchaseDetail(__typename, kind, title, subtitle, value)
            }
        }

        /**
         * Writes in the same index order that map reads, one call per FIELDS entry.
         */
        fun marshaller() =  ResponseFieldMarshaller { marshaller ->
            marshaller.writeString(FIELDS[0], __typename)
            marshaller.writeString(FIELDS[1], kind)
            marshaller.writeString(FIELDS[2], title)
            marshaller.writeString(FIELDS[3], subtitle)
            marshaller.writeDouble(FIELDS[4], value)
        }

        // Printed under the GraphQL field name
        override fun toString() = "Purchase_detail(__typename=$__typename, kind=$kind, title=$title, subtitle=$subtitle, value=$value)"
    }
}
