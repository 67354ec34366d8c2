package api.model

import k.k_2
import m.f_2

class TransactionInput(val id: String, val contactInformation: ContactInformationInput) : k_2 {
  override fun a(): f_2 {
    return f_2 {
      writer->  
      writer.a("id", this.id)
      // The contact is nested by calling its own a(), so its four keys sit under
      // contact_information.
      writer.c("contact_information", this.contactInformation.a())
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransactionInput) return false
    if (this.id != other.id) return false
    // Delegates to ContactInformationInput.equals, so two separately built but identical contacts
    // compare equal.
    if (this.contactInformation != other.contactInformation) return false
    return true
  }
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (contactInformation.hashCode())
    return result
  }
  override fun toString(): String {
    return "PeekTravelTransactionInput(id=$id, contact_information=$contactInformation)"
  }
}
