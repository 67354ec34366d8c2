package parking

import api.model.FieldType
import k.q_2
import m.n_2
import m.o_2

data class RateFragment(
        val __typename:String,
        val rates:List<Rate2>
    ) {

    companion object {
        /**
         * rates is filtered to archived false and takes active_at from the operation variable of
         * that name, so any operation using this fragment must declare $active_at.
         */
        private val FIELDS = arrayOf(
          q_2.i("__typename", "__typename", null, false, null),
          q_2.g(
            "rates",
            "rates",
            mapOf<String, Any>(
              "archived" to "false",
              "active_at" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "active_at"
              )
            ),
            false,
            null
          )
        )
        /**
         * Must select exactly the fields described by FIELDS here and in Rate2.FIELDS, including
         * the same rates arguments.
         */
        private val QUERY_DOCUMENT = "fragment RateFragment on Location {\n  __typename\n  rates(archived: false, active_at: \$active_at) {\n    __typename\n    id\n    name\n    minutes\n    price\n    pre_tax_price\n    tax_price\n    rate_group_id\n    kind\n    sort_index\n  }\n}"

        fun map(reader: o_2): RateFragment {
            val __typename = reader.h(FIELDS[0])!!
            // A null rates list or a null element throws NullPointerException rather than being
            // dropped.
            val rates = reader.d(FIELDS[1]) { listItemReader ->
                listItemReader.a { itemReader -> Rate2.map(itemReader) }
            }!!.map { it!! }

            return RateFragment(__typename, rates)
        }
    }

    fun marshaller() = n_2 { marshaller ->
        marshaller.e(FIELDS[0], __typename)
        marshaller.h(FIELDS[1], rates) { list, listItemWriter ->
            if (list != null) {
                for (pref in list) {
                    listItemWriter.b(pref.marshaller())
                }
            }
        }
    }

    data class Rate2(
            val __typename:String,
            val id:String,
            val name:String,
            val minutes:Int,
            val price:Double,
            val preTaxPrice:Double,
            val taxPrice:Double,
            val rateGroupId:Int?,
            val kind:String,
            val sortIndex:Double
    ){
        companion object{
            /**
             * map and marshaller index this array by position and cast entry 1 to q_2.d. If id
             * moves away from index 1, the cast throws ClassCastException.
             */
            private val FIELDS = arrayOf(
              q_2.i("__typename", "__typename", null, false, null),
              q_2.b("id", "id", null, false, FieldType.ID, null),
              q_2.i("name", "name", null, false, null),
              q_2.f("minutes", "minutes", null, false, null),
              q_2.c("price", "price", null, false, null),
              q_2.c("pre_tax_price", "pre_tax_price", null, false, null),
              q_2.c("tax_price", "tax_price", null, false, null),
              q_2.f("rate_group_id", "rate_group_id", null, true, null),
              q_2.i("kind", "kind", null, false, null),
              q_2.c("sort_index", "sort_index", null, false, null)
            )

            fun map(reader:o_2): Rate2 {
                val __typename = reader.h(FIELDS[0])!!
                val id = reader.b<String>(FIELDS[1] as q_2.d)!!
                val name = reader.h(FIELDS[2])!!
                val minutes = reader.c(FIELDS[3])!!
                val price = reader.i(FIELDS[4])!!
                val preTaxPrice = reader.i(FIELDS[5])!!
                val taxPrice = reader.i(FIELDS[6])!!
                // rate_group_id is the only optional field, marked true in FIELDS, and may stay
                // null. Every other read throws on null.
                val rateGroupId = reader.c(FIELDS[7])
                val kind = reader.h(FIELDS[8])!!
                val sortIndex = reader.i(FIELDS[9])!!

                return Rate2(__typename, id, name, minutes, price, preTaxPrice, taxPrice, rateGroupId, kind, sortIndex)
            }
        }

        /**
         * Properties are written under the snake_case names from FIELDS, for example preTaxPrice
         * under pre_tax_price, so renaming a property leaves the output names unchanged.
         */
        fun marshaller() =  n_2 { marshaller ->
            marshaller.e(FIELDS[0], __typename)
            marshaller.g(FIELDS[1] as q_2.d, id)
            marshaller.e(FIELDS[2], name)
            marshaller.i(FIELDS[3], minutes)
            marshaller.d(FIELDS[4], price)
            marshaller.d(FIELDS[5], preTaxPrice)
            marshaller.d(FIELDS[6], taxPrice)
            marshaller.i(FIELDS[7], rateGroupId)
            marshaller.e(FIELDS[8], kind)
            marshaller.d(FIELDS[9], sortIndex)
        }

        // Printed under the GraphQL type and field names
        override fun toString() = "Rate(__typename=$__typename, id=$id, name=$name, minutes=$minutes, price=$price, pre_tax_price=$preTaxPrice, tax_price=$taxPrice, rate_group_id=$rateGroupId, kind=$kind, sort_index=$sortIndex)"
    }
}
