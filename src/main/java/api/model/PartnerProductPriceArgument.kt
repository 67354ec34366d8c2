/*
 * Pairs an integer id with a quantity as a GraphQL input object; marshaller writes both as ints
 * under id and quantity.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PartnerProductPriceArgument(val id: Int, val quantity: Int) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeInt("id", this.id)
      writer.writeInt("quantity", this.quantity)
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PartnerProductPriceArgument) return false
    if (this.id != other.id) return false
    if (this.quantity != other.quantity) return false
    return true
  }
  override fun hashCode(): Int {
    // An Int is its own hash, so id 2 with quantity 3 gives 31*2+3 = 65.
    var result = id
    result = 31 * result + (quantity)
    return result
  }
  override fun toString(): String {
    return "PartnerProductPriceArgument(id=$id, quantity=$quantity)"
  }
}
