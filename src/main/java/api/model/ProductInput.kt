/*
 * Sends a product id, a time id and a list of TicketInput as one GraphQL input object. marshaller
 * writes the two strings first. It then writes a tickets list in which each entry is the object
 * produced by that ticket's own marshaller. equals and hashCode both include the tickets list.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ProductInput(val id: String, val timeId: String, val tickets: List<TicketInput>) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeString("id", this.id)
      writer.writeString("time_id", this.timeId)
      writer.writeList("tickets") {
        listItemWriter ->
        for (it in this.tickets) {
          // Tickets are written one by one in list order through each TicketInput's own marshaller().
          listItemWriter.writeObject(it.marshaller())
        }}
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductInput) return false
    if (this.id != other.id) return false
    if (this.timeId != other.timeId) return false
    // List equality is element-wise and ordered, so the same tickets in another order compare
    // unequal.
    if (this.tickets != other.tickets) return false
    return true
  }
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (timeId.hashCode())
    result = 31 * result + (tickets.hashCode())
    return result
  }
  override fun toString(): String {
    return "PeekTravelProductInput(id=$id, time_id=$timeId, tickets=$tickets)"
  }
}
