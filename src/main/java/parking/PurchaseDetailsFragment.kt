package parking

import k.q_2
import m.n_2
import m.o_2

data class PurchaseDetailsFragment (
        val __typename:String,
        val purchase_details:List<PurchaseDetail>
    ) {

    companion object {
        /**
         * map and marshaller read this array by index, so keep the entries in this order or values
         * shift onto the wrong field.
         */
        private val FIELDS = arrayOf(
            q_2.i("__typename", "__typename", null, false, null),
            q_2.g("purchase_details", "purchase_details", null, false, null)
        )
        /**
         * Selects the same fields as FIELDS here and in PurchaseDetail.FIELDS, so change them
         * together.
         */
        private val QUERY_DOCUMENT = "fragment PurchaseDetailsGqlFragment on Parking {\n  __typename\n  purchase_details {\n    __typename\n    kind\n    title\n    subtitle\n    value\n  }\n}"

        fun map(reader: o_2): PurchaseDetailsFragment {
            val __typename = reader.h(FIELDS[0])!!
            // A null list or a null item throws NullPointerException through !! instead of
            // yielding a partial list.
            val purchase_details = reader.d(FIELDS[1]) { listItemReader ->
                listItemReader.a { itemReader -> PurchaseDetail.map(itemReader) }
            }!!.map { it!! }

            return PurchaseDetailsFragment (__typename, purchase_details)
        }
    }

    fun marshaller() = n_2 { marshaller ->
        marshaller.e(FIELDS[0], __typename)
        marshaller.h(FIELDS[1], purchase_details) { `object`, listItemWriter ->
            if (`object` != null) {
                for (purchase_detail in `object`) {
                    listItemWriter.b(purchase_detail.marshaller())
                }
            }
        }
    }

    // Printed under the GraphQL fragment name
    override fun toString() = "PurchaseDetailsGqlFragment(__typename=$__typename, purchase_details=$purchase_details)"

    data class PurchaseDetail (
        val __typename:String,
        val kind:String,
        val title:String,
        val subtitle:String?,
        val value:Double
        ) {

        companion object {
            /**
             * subtitle is the only entry with true as the fourth argument and the only one read
             * without !!, so its null passes through while a null in any other field throws.
             */
            private val FIELDS = arrayOf(
                q_2.i("__typename", "__typename", null, false, null),
                q_2.i("kind", "kind", null, false, null),
                q_2.i("title", "title", null, false, null),
                q_2.i("subtitle", "subtitle", null, true, null),
                q_2.c("value", "value", null, false, null)
            )

            fun map(reader:o_2): PurchaseDetail {
                val __typename = reader.h(FIELDS[0])!!
                val kind = reader.h(FIELDS[1])!!
                val title = reader.h(FIELDS[2])!!
                val subtitle = reader.h(FIELDS[3])
                val value = reader.i(FIELDS[4])!!
                return PurchaseDetail(__typename, kind, title, subtitle, value)
            }
        }

        /**
         * Writes follow the FIELDS order, one call per entry.
         */
        fun marshaller() =  n_2 { marshaller ->
            marshaller.e(FIELDS[0], __typename)
            marshaller.e(FIELDS[1], kind)
            marshaller.e(FIELDS[2], title)
            marshaller.e(FIELDS[3], subtitle)
            marshaller.d(FIELDS[4], value)
        }

        // Printed under the GraphQL field name
        override fun toString() = "Purchase_detail(__typename=$__typename, kind=$kind, title=$title, subtitle=$subtitle, value=$value)"
    }
}
