/*
 * Represents one ticket line as a GraphQL input: an id string and an Int quantity. ProductInput
 * writes each ticket through this marshaller inside its tickets list. It compares those lists with
 * the equals defined here.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class TicketInput(val id: String, val quantity: Int) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeString("id", this.id)
      writer.writeInt("quantity", this.quantity)
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TicketInput) return false
    if (this.id != other.id) return false
    if (this.quantity != other.quantity) return false
    return true
  }
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (quantity)
    return result
  }
  override fun toString(): String {
    return "PeekTravelTicketInput(id=$id, quantity=$quantity)"
  }
}
