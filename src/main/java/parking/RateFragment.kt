/*
 * Turns the GraphQL RateFragment on Location into a RateFragment and writes one back out. The
 * rates list is requested with archived fixed to false and with active_at taken from the operation
 * variable of that name, so the caller's variables decide which rates return. The companion map
 * reads __typename and the list, handing each item to Rate2.map, and the marshaller walks the list
 * through Rate2.marshaller. Both directions address FIELDS by position, so the array order, the
 * reads and the writes must stay aligned.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class RateFragment(
        val __typename:String,
        val rates:List<Rate2>
    ) {

    companion object {
        /**
         * The rates descriptor carries arguments. archived is the literal string "false". The
         * nested map with kind Variable and variableName active_at tells Apollo to resolve that
         * argument from the operation's active_at variable instead of a fixed value.
         */
        private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList(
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
         * Fragment text whose rates selection lists the same ten fields, in the same order, as
         * Rate2's FIELDS. It also shows the $active_at reference that the descriptor's Variable
         * map mirrors.
         */
        private val QUERY_DOCUMENT = "fragment RateFragment on Location {\n  __typename\n  rates(archived: false, active_at: \$active_at) {\n    __typename\n    id\n    name\n    minutes\n    price\n    pre_tax_price\n    tax_price\n    rate_group_id\n    kind\n    sort_index\n  }\n}"

        fun map(reader: ResponseReader): RateFragment {
            val __typename = reader.readString(FIELDS[0])!!
            // A null list or a null element fails the !! checks with NullPointerException. An
            // empty list passes and gives an empty rates list.
            val rates = reader.readList(FIELDS[1]) { listItemReader ->
                listItemReader.readObject { itemReader -> Rate2.map(itemReader) }
            }!!.map { it!! }

            return RateFragment(__typename, rates)
        }
    }

    fun marshaller() = ResponseFieldMarshaller { marshaller ->
        marshaller.writeString(FIELDS[0], __typename)
        // The null check covers the callback's nullable list parameter, and each rate is written
        // as a nested object.
        marshaller.writeList(FIELDS[1], rates) { list, listItemWriter ->
            if (list != null) {
                for (pref in list) {
                    listItemWriter.writeObject(pref.marshaller())
                }
            }
        }
    }

    /**
     * One rate. The snake_case response names map onto camelCase properties, and rateGroupId is
     * the only nullable property, matching the single descriptor marked optional.
     */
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
             * map and marshaller index this array by position and cast entry 1 to ResponseField.CustomTypeField. If id
             * moves away from index 1, the cast throws ClassCastException.
             */
            private val FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
              ResponseField.forString("name", "name", null, false, null),
              ResponseField.forInt("minutes", "minutes", null, false, null),
              ResponseField.forDouble("price", "price", null, false, null),
              ResponseField.forDouble("pre_tax_price", "pre_tax_price", null, false, null),
              ResponseField.forDouble("tax_price", "tax_price", null, false, null),
              ResponseField.forInt("rate_group_id", "rate_group_id", null, true, null),
              ResponseField.forString("kind", "kind", null, false, null),
              ResponseField.forDouble("sort_index", "sort_index", null, false, null)
            )

            /**
             * Reads the ten fields strictly by index. id is an ID custom scalar returned as a
             * String. Each !! throws NullPointerException when a required value is null.
             */
            fun map(reader:ResponseReader): Rate2 {
                val __typename = reader.readString(FIELDS[0])!!
                val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(FIELDS[2])!!
                val minutes = reader.readInt(FIELDS[3])!!
                val price = reader.readDouble(FIELDS[4])!!
                val preTaxPrice = reader.readDouble(FIELDS[5])!!
                val taxPrice = reader.readDouble(FIELDS[6])!!
                // The only read without !!, since rate_group_id is the optional field, so a
                // missing group stays null.
                val rateGroupId = reader.readInt(FIELDS[7])
                val kind = reader.readString(FIELDS[8])!!
                val sortIndex = reader.readDouble(FIELDS[9])!!

                return Rate2(__typename, id, name, minutes, price, preTaxPrice, taxPrice, rateGroupId, kind, sortIndex)
            }
        }

        /**
         * Mirrors map field by field in index order. writeCustom sends id through the same ID
         * custom type, and writeInt takes the nullable rateGroupId as is.
         */
        fun marshaller() =  ResponseFieldMarshaller { marshaller ->
            marshaller.writeString(FIELDS[0], __typename)
            marshaller.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            marshaller.writeString(FIELDS[2], name)
            marshaller.writeInt(FIELDS[3], minutes)
            marshaller.writeDouble(FIELDS[4], price)
            marshaller.writeDouble(FIELDS[5], preTaxPrice)
            marshaller.writeDouble(FIELDS[6], taxPrice)
            marshaller.writeInt(FIELDS[7], rateGroupId)
            marshaller.writeString(FIELDS[8], kind)
            marshaller.writeDouble(FIELDS[9], sortIndex)
        }

        // Printed under the GraphQL type and field names
        override fun toString() = "Rate(__typename=$__typename, id=$id, name=$name, minutes=$minutes, price=$price, pre_tax_price=$preTaxPrice, tax_price=$taxPrice, rate_group_id=$rateGroupId, kind=$kind, sort_index=$sortIndex)"
    }
}
