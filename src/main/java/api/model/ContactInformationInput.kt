/*
 * Packs contact details into a GraphQL input object whose marshaller writes four non-null strings
 * under snake_case keys. TransactionInput nests it under contact_information by calling this
 * marshaller. It also compares and hashes it through the equals and hashCode here, which cover the
 * same four fields in constructor order.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ContactInformationInput(val fullName: String, val email: String, val phone: String, val postalCode: String) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeString("full_name", this.fullName)
      writer.writeString("email", this.email)
      writer.writeString("phone", this.phone)
      writer.writeString("postal_code", this.postalCode)
    }
  }
  /**
   * Strings compare exactly, so any difference, even in letter case, makes two contacts unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContactInformationInput) return false
    if (this.fullName != other.fullName) return false
    if (this.email != other.email) return false
    if (this.phone != other.phone) return false
    if (this.postalCode != other.postalCode) return false
    return true
  }
  override fun hashCode(): Int {
    var result = fullName.hashCode()
    result = 31 * result + (email.hashCode())
    result = 31 * result + (phone.hashCode())
    result = 31 * result + (postalCode.hashCode())
    return result
  }
  override fun toString(): String {
    return "PeekTravelContactInformationInput(full_name=$fullName, email=$email, phone=$phone, postal_code=$postalCode)"
  }
}
