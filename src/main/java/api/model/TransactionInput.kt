/*
 * Wraps a transaction id together with a ContactInformationInput as one GraphQL input object. For
 * the nested part, equality and hashing defer to ContactInformationInput. Two transactions
 * therefore match only when the id and all four contact fields match.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class TransactionInput(val id: String, val contactInformation: ContactInformationInput) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeString("id", this.id)
      // The contact is nested by calling its own marshaller(), so its four keys sit under
      // contact_information.
      writer.writeObject("contact_information", this.contactInformation.marshaller())
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransactionInput) return false
    if (this.id != other.id) return false
    if (this.contactInformation != other.contactInformation) return false
    return true
  }
  override fun hashCode(): Int {
    var result = id.hashCode()
    // The nested hash comes from ContactInformationInput.hashCode, which keeps it consistent with
    // the equals above.
    result = 31 * result + (contactInformation.hashCode())
    return result
  }
  override fun toString(): String {
    return "PeekTravelTransactionInput(id=$id, contact_information=$contactInformation)"
  }
}
