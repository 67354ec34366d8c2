package api.model

import k.k_2
import m.f_2

/**
 * All four fields are required non-null Strings; empty or malformed values are not rejected here.
 */
class ContactInformationInput(val fullName: String, val email: String, val phone: String, val postalCode: String) : k_2 {
  override fun a(): f_2 {
    return f_2 {
      writer->  
      writer.a("full_name", this.fullName)
      writer.a("email", this.email)
      writer.a("phone", this.phone)
      writer.a("postal_code", this.postalCode)
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContactInformationInput) return false
    // Comparison is case-sensitive, so differently cased emails count as different contacts.
    if (this.fullName != other.fullName) return false
    if (this.email != other.email) return false
    if (this.phone != other.phone) return false
    if (this.postalCode != other.postalCode) return false
    return true
  }
  override fun hashCode(): Int {
    // Combines all four hashes in declaration order, matching the fields equals compares.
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
