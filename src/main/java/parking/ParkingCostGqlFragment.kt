/*
 * Holds one parking cost result from a GraphQL response and converts it in both directions between
 * Apollo's response reader and writer and plain Kotlin objects. The companion's map reads a
 * ResponseReader field by field to build the root object. For each nested object and list element
 * it calls the nested class's own map, down through partner products, start times, durations and
 * their tickets. marshaller works the other way: it writes the same fields in the same order and
 * calls each child's marshaller. Every class reads and writes by position in its private
 * RESPONSE_FIELDS array, so that array, map and marshaller must all keep one shared field order.
 */
package parking

import api.model.FieldType
import api.model.ProductSource
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * At this level a property is nullable exactly where its ResponseField is built with the optional
 * flag set to true. Every other read in map ends in !!, so a response that lacks a required field
 * fails with a NullPointerException instead of producing a partly filled object.
 */
class ParkingCostGqlFragment(
  val __typename: String,
  val cc_processing_fee: String?,
  val cc_processing_fee_status: Boolean?,
  val available_wallet_balance: Double,
  val discount_amount: Double,
  val message: String?,
  val parking_starts_at: Any,
  val parking_expires_at: Any,
  val promo_code_available: Boolean,
  val purchase_amount: Double,
  val rate_amount: Double,
  val rate_details_message: String?,
  val total: Double,
  val total_without_discount: Double,
  val promotion: Promotion?,
  val purchase_details: List<Purchase_detail>,
  val accessible_partner_products: List<Accessible_partner_product>?,
  val tickets: List<Ticket1>
) {
  /**
   * Returns a marshaller lambda rather than writing at once, so nothing is written until Apollo
   * calls it with a writer. Each write pairs a property with the ResponseField at the index map
   * reads it from: field 0 is __typename, field 6 is parking_starts_at, and so on up to field 17,
   * tickets.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(ParkingCostGqlFragment.RESPONSE_FIELDS[0], __typename)
    writer.writeString(ParkingCostGqlFragment.RESPONSE_FIELDS[1], cc_processing_fee)
    writer.writeBoolean(ParkingCostGqlFragment.RESPONSE_FIELDS[2], cc_processing_fee_status)
    writer.writeDouble(ParkingCostGqlFragment.RESPONSE_FIELDS[3], available_wallet_balance)
    writer.writeDouble(ParkingCostGqlFragment.RESPONSE_FIELDS[4], discount_amount)
    writer.writeString(ParkingCostGqlFragment.RESPONSE_FIELDS[5], message)
    // These casts hold only because indices 6 and 7 were built with forCustomType. Putting another
    // kind of field in those slots would make the cast throw ClassCastException at write time. The
    // value is passed on as the untyped Any that map stored.
    writer.writeCustom(ParkingCostGqlFragment.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, parking_starts_at)
    writer.writeCustom(ParkingCostGqlFragment.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, parking_expires_at)
    writer.writeBoolean(ParkingCostGqlFragment.RESPONSE_FIELDS[8], promo_code_available)
    writer.writeDouble(ParkingCostGqlFragment.RESPONSE_FIELDS[9], purchase_amount)
    writer.writeDouble(ParkingCostGqlFragment.RESPONSE_FIELDS[10], rate_amount)
    writer.writeString(ParkingCostGqlFragment.RESPONSE_FIELDS[11], rate_details_message)
    writer.writeDouble(ParkingCostGqlFragment.RESPONSE_FIELDS[12], total)
    writer.writeDouble(ParkingCostGqlFragment.RESPONSE_FIELDS[13], total_without_discount)
    // A null promotion yields a null marshaller for this optional field. Otherwise
    // Promotion.marshaller writes the four inner fields.
    writer.writeObject(ParkingCostGqlFragment.RESPONSE_FIELDS[14], promotion?.marshaller())
    // The list comes back to the lambda as value, and each element is written as a nested object
    // through its own marshaller. An empty list runs forEach zero times and writes no items.
    writer.writeList(ParkingCostGqlFragment.RESPONSE_FIELDS[15], purchase_details) { value, listItemWriter ->
      value?.forEach { value1 ->
        listItemWriter.writeObject(value1.marshaller())
      }
    }
    // This is the only nullable list at this level. The safe call keeps the lambda from touching
    // the list when accessible_partner_products is null.
    writer.writeList(ParkingCostGqlFragment.RESPONSE_FIELDS[16], accessible_partner_products) { value, listItemWriter ->
      value?.forEach { value1 ->
        listItemWriter.writeObject(value1.marshaller())
      }
    }
    // Each Ticket1 writes its __typename and then its embedded fragment's fields into the same
    // list item; see Ticket1.marshaller.
    writer.writeList(ParkingCostGqlFragment.RESPONSE_FIELDS[17], tickets) { value, listItemWriter ->
      value?.forEach { value1 ->
        listItemWriter.writeObject(value1.marshaller())
      }
    }
  }

  /**
   * Lists and nested objects print through their own toString overrides, so the output shows the
   * whole nested tree.
   */
  override fun toString(): String =
      "ParkingCostGqlFragment(__typename=$__typename, cc_processing_fee=$cc_processing_fee, cc_processing_fee_status=$cc_processing_fee_status, available_wallet_balance=$available_wallet_balance, discount_amount=$discount_amount, message=$message, parking_starts_at=$parking_starts_at, parking_expires_at=$parking_expires_at, promo_code_available=$promo_code_available, purchase_amount=$purchase_amount, rate_amount=$rate_amount, rate_details_message=$rate_details_message, total=$total, total_without_discount=$total_without_discount, promotion=$promotion, purchase_details=$purchase_details, accessible_partner_products=$accessible_partner_products, tickets=$tickets)"

  /**
   * Combines every property with the multiply-by-31 scheme, over the same properties that equals
   * compares, so equal instances get equal hashes. Int arithmetic wraps on overflow, which does no
   * harm to a hash.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A nullable field adds 0 when null. For example, with cc_processing_fee null and a running
    // result h, this line gives 31 * h.
    result = 31 * result + (cc_processing_fee?.hashCode() ?: 0)
    result = 31 * result + (cc_processing_fee_status?.hashCode() ?: 0)
    result = 31 * result + available_wallet_balance.hashCode()
    result = 31 * result + discount_amount.hashCode()
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + parking_starts_at.hashCode()
    result = 31 * result + parking_expires_at.hashCode()
    // The Boolean adds 1 or 0 here instead of its own hashCode. With a running result of 5 before
    // this line, true gives 31 * 5 + 1 = 156 and false gives 155.
    result = 31 * result + (if (promo_code_available) 1 else 0)
    result = 31 * result + purchase_amount.hashCode()
    result = 31 * result + rate_amount.hashCode()
    result = 31 * result + (rate_details_message?.hashCode() ?: 0)
    result = 31 * result + total.hashCode()
    result = 31 * result + total_without_discount.hashCode()
    result = 31 * result + (promotion?.hashCode() ?: 0)
    // A list's hashCode folds in its elements' hashes in order. Two results with the same purchase
    // details in a different order therefore hash differently, and equals also treats them as
    // unequal.
    result = 31 * result + purchase_details.hashCode()
    result = 31 * result + (accessible_partner_products?.hashCode() ?: 0)
    result = 31 * result + tickets.hashCode()
    return result
  }

  /**
   * Compares the properties in declaration order and returns false at the first mismatch. The
   * identity check is a shortcut for comparing an instance with itself.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The is check also rejects null, because null is not an instance of any class.
    if (other !is ParkingCostGqlFragment) return false
    if (__typename != other.__typename) return false
    if (cc_processing_fee != other.cc_processing_fee) return false
    if (cc_processing_fee_status != other.cc_processing_fee_status) return false
    if (available_wallet_balance != other.available_wallet_balance) return false
    if (discount_amount != other.discount_amount) return false
    if (message != other.message) return false
    // The timestamps are compared with the equals of whatever object the custom-type reader
    // produced, so the outcome depends on that type.
    if (parking_starts_at != other.parking_starts_at) return false
    if (parking_expires_at != other.parking_expires_at) return false
    if (promo_code_available != other.promo_code_available) return false
    if (purchase_amount != other.purchase_amount) return false
    if (rate_amount != other.rate_amount) return false
    if (rate_details_message != other.rate_details_message) return false
    if (total != other.total) return false
    if (total_without_discount != other.total_without_discount) return false
    if (promotion != other.promotion) return false
    if (purchase_details != other.purchase_details) return false
    if (accessible_partner_products != other.accessible_partner_products) return false
    if (tickets != other.tickets) return false
    return true
  }

  /**
   * All four fields are marked required in RESPONSE_FIELDS. When a promotion object is present,
   * each field must therefore be non-null, or map throws.
   */
  class Promotion(
    val __typename: String,
    val message: String,
    val discount_type: String,
    val promotion_type: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ParkingCostGqlFragment.Promotion.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ParkingCostGqlFragment.Promotion.RESPONSE_FIELDS[1], message)
      writer.writeString(ParkingCostGqlFragment.Promotion.RESPONSE_FIELDS[2], discount_type)
      writer.writeString(ParkingCostGqlFragment.Promotion.RESPONSE_FIELDS[3], promotion_type)
    }

    override fun toString(): String =
        "Promotion(__typename=$__typename, message=$message, discount_type=$discount_type, promotion_type=$promotion_type)"

    /**
     * Uses the same 31-based combination over four non-null strings. If each field's hash were 1,
     * the running result would be 1, then 32, then 993, then 30784.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + message.hashCode()
      result = 31 * result + discount_type.hashCode()
      result = 31 * result + promotion_type.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Promotion) return false
      if (__typename != other.__typename) return false
      if (message != other.message) return false
      if (discount_type != other.discount_type) return false
      if (promotion_type != other.promotion_type) return false
      return true
    }

    companion object {
      /**
       * Each entry takes responseName, fieldName, arguments, optional and conditions. The optional
       * flag is false for all four, and that is the rule the !! reads in map depend on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("message", "message", null, false,
          null), ResponseField.forString("discount_type", "discount_type", null, false, null),
          ResponseField.forString("promotion_type", "promotion_type", null, false, null))

      /**
       * Reads from a reader already placed on the promotion object, which the outer map supplies
       * through readObject. A missing value in any of the four fields throws a
       * NullPointerException at the !! operator.
       */
      fun map(reader: ResponseReader): ParkingCostGqlFragment.Promotion {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val discount_type = reader.readString(RESPONSE_FIELDS[2])!!
        val promotion_type = reader.readString(RESPONSE_FIELDS[3])!!
        return ParkingCostGqlFragment.Promotion(__typename = __typename, message = message,
            discount_type = discount_type, promotion_type = promotion_type)
      }
    }
  }

  /**
   * One element of the required purchase_details list. Its value is a Double, and its subtitle is
   * the only optional field.
   */
  class Purchase_detail(
    val __typename: String,
    val kind: String,
    val title: String,
    val subtitle: String?,
    val value: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ParkingCostGqlFragment.Purchase_detail.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ParkingCostGqlFragment.Purchase_detail.RESPONSE_FIELDS[1], kind)
      writer.writeString(ParkingCostGqlFragment.Purchase_detail.RESPONSE_FIELDS[2], title)
      // The nullable subtitle is written as given, including null.
      writer.writeString(ParkingCostGqlFragment.Purchase_detail.RESPONSE_FIELDS[3], subtitle)
      writer.writeDouble(ParkingCostGqlFragment.Purchase_detail.RESPONSE_FIELDS[4], value)
    }

    override fun toString(): String =
        "Purchase_detail(__typename=$__typename, kind=$kind, title=$title, subtitle=$subtitle, value=$value)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + kind.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (subtitle?.hashCode() ?: 0)
      result = 31 * result + value.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Purchase_detail) return false
      if (__typename != other.__typename) return false
      if (kind != other.kind) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (value != other.value) return false
      return true
    }

    companion object {
      /**
       * Only subtitle has the optional flag set to true. value is declared with forDouble, so map
       * reads it with readDouble.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("kind", "kind", null, false, null),
          ResponseField.forString("title", "title", null, false, null), ResponseField.forString("subtitle",
          "subtitle", null, true, null), ResponseField.forDouble("value", "value", null, false,
          null))

      /**
       * Reads five fields in array order. subtitle stays nullable while the other four are forced
       * non-null, so a missing kind, title or value throws.
       */
      fun map(reader: ResponseReader): ParkingCostGqlFragment.Purchase_detail {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val kind = reader.readString(RESPONSE_FIELDS[1])!!
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        val subtitle = reader.readString(RESPONSE_FIELDS[3])
        val value = reader.readDouble(RESPONSE_FIELDS[4])!!
        return ParkingCostGqlFragment.Purchase_detail(__typename = __typename, kind = kind,
            title = title, subtitle = subtitle, value = value)
      }
    }
  }

  /**
   * Element of a Duration's tickets list. Both amount fields and both quantity bounds are
   * nullable, so any mix of them may be absent.
   */
  class Ticket2(
    val __typename: String,
    val amount: Double?,
    val amount_percentage: Double?,
    val id: String,
    val kind: String,
    val max_quantity: Int?,
    val min_quantity: Int?,
    val title: String
  ) {
    /**
     * Writes the eight fields in the same index order that map reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[1], amount)
      writer.writeDouble(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[2], amount_percentage)
      // id is written as a custom scalar, which matches the forCustomType entry with FieldType.ID
      // at index 3. Duration.id, by contrast, is a plain string.
      writer.writeCustom(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeString(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[4], kind)
      // The nullable Int bounds go straight to writeInt, so an absent bound is written as null.
      writer.writeInt(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[5], max_quantity)
      writer.writeInt(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[6], min_quantity)
      writer.writeString(ParkingCostGqlFragment.Ticket2.RESPONSE_FIELDS[7], title)
    }

    override fun toString(): String =
        "Ticket(__typename=$__typename, amount=$amount, amount_percentage=$amount_percentage, id=$id, kind=$kind, max_quantity=$max_quantity, min_quantity=$min_quantity, title=$title)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null amount adds 0, and so does 0.0, because its Double hash is 0. This hash collision
      // is harmless, since equals still tells the two apart.
      result = 31 * result + (amount?.hashCode() ?: 0)
      result = 31 * result + (amount_percentage?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      result = 31 * result + kind.hashCode()
      result = 31 * result + (max_quantity?.hashCode() ?: 0)
      result = 31 * result + (min_quantity?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Ticket2) return false
      if (__typename != other.__typename) return false
      if (amount != other.amount) return false
      if (amount_percentage != other.amount_percentage) return false
      if (id != other.id) return false
      if (kind != other.kind) return false
      if (max_quantity != other.max_quantity) return false
      if (min_quantity != other.min_quantity) return false
      if (title != other.title) return false
      return true
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forDouble("amount", "amount", null, true,
          null), ResponseField.forDouble("amount_percentage", "amount_percentage", null, true, null),
          ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
          ResponseField.forString("kind", "kind", null, false, null), ResponseField.forInt("max_quantity",
          "max_quantity", null, true, null), ResponseField.forInt("min_quantity", "min_quantity",
          null, true, null), ResponseField.forString("title", "title", null, false, null))

      /**
       * The four nullable numbers are read without !! and stay null when absent. id, kind, title
       * and __typename are forced non-null.
       */
      fun map(reader: ResponseReader): ParkingCostGqlFragment.Ticket2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])
        val amount_percentage = reader.readDouble(RESPONSE_FIELDS[2])
        // The cast matches the forCustomType entry at index 3, and the value is taken as a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        val kind = reader.readString(RESPONSE_FIELDS[4])!!
        val max_quantity = reader.readInt(RESPONSE_FIELDS[5])
        val min_quantity = reader.readInt(RESPONSE_FIELDS[6])
        val title = reader.readString(RESPONSE_FIELDS[7])!!
        return ParkingCostGqlFragment.Ticket2(__typename = __typename, amount = amount,
            amount_percentage = amount_percentage, id = id, kind = kind, max_quantity =
            max_quantity, min_quantity = min_quantity, title = title)
      }
    }
  }

  /**
   * Element of an Available_start_time's durations list. It has optional minutes and text and a
   * required list of Ticket2 items.
   */
  class Duration(
    val __typename: String,
    val id: String,
    val minutes: Int?,
    val text: String?,
    val tickets: List<Ticket2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ParkingCostGqlFragment.Duration.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ParkingCostGqlFragment.Duration.RESPONSE_FIELDS[1], id)
      writer.writeInt(ParkingCostGqlFragment.Duration.RESPONSE_FIELDS[2], minutes)
      writer.writeString(ParkingCostGqlFragment.Duration.RESPONSE_FIELDS[3], text)
      // Writes each Ticket2 as a nested object, mirroring the readObject calls in map.
      writer.writeList(ParkingCostGqlFragment.Duration.RESPONSE_FIELDS[4], tickets) { value, listItemWriter ->
        value?.forEach { value1 ->
          listItemWriter.writeObject(value1.marshaller())
        }
      }
    }

    override fun toString(): String =
        "Duration(__typename=$__typename, id=$id, minutes=$minutes, text=$text, tickets=$tickets)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (minutes?.hashCode() ?: 0)
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + tickets.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Duration) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (minutes != other.minutes) return false
      if (text != other.text) return false
      if (tickets != other.tickets) return false
      return true
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("id", "id", null, false, null),
          ResponseField.forInt("minutes", "minutes", null, true, null),
          ResponseField.forString("text", "text", null, true, null), ResponseField.forList("tickets",
          "tickets", null, false, null))

      /**
       * Reads the scalar fields first and the ticket list last, following the array indices that
       * map and marshaller share.
       */
      fun map(reader: ResponseReader): ParkingCostGqlFragment.Duration {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])!!
        val minutes = reader.readInt(RESPONSE_FIELDS[2])
        val text = reader.readString(RESPONSE_FIELDS[3])
        // readList calls the lambda once per element, and readObject gives Ticket2.map a reader
        // scoped to that element. The !! rejects a missing list, and map { it!! } turns
        // List<Ticket2?> into List<Ticket2>, throwing on any null element. An empty list stays
        // empty.
        val tickets = reader.readList<Ticket2>(RESPONSE_FIELDS[4]) { reader1 ->
          reader1.readObject<ParkingCostGqlFragment.Ticket2> { reader2 ->
            Ticket2.map(reader2)
          }
        }!!.map { it!! }
        return ParkingCostGqlFragment.Duration(__typename = __typename, id = id, minutes =
            minutes, text = text, tickets = tickets)
      }
    }
  }

  /**
   * Element of a partner product's available_start_times list. It has optional text and a required
   * list of durations.
   */
  class Available_start_time(
    val __typename: String,
    val text: String?,
    val durations: List<Duration>
  ) {
    /**
     * Writes durations recursively: each Duration marshaller in turn writes its own ticket list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(
          ParkingCostGqlFragment.Available_start_time.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ParkingCostGqlFragment.Available_start_time.RESPONSE_FIELDS[1], text)
      writer.writeList(
          ParkingCostGqlFragment.Available_start_time.RESPONSE_FIELDS[2], durations) { value, listItemWriter ->
        value?.forEach { value1 ->
          listItemWriter.writeObject(value1.marshaller())
        }
      }
    }

    override fun toString(): String =
        "Available_start_time(__typename=$__typename, text=$text, durations=$durations)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + durations.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Available_start_time) return false
      if (__typename != other.__typename) return false
      if (text != other.text) return false
      if (durations != other.durations) return false
      return true
    }

    companion object {
      /**
       * durations is built with forList and its optional flag false, which is why map forces the
       * list with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("text", "text", null, true, null),
          ResponseField.forList("durations", "durations", null, false, null))

      fun map(reader: ResponseReader): ParkingCostGqlFragment.Available_start_time {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])
        // Follows the same nested-list pattern as Duration.map. Each element is built by
        // Duration.map, which builds its own Ticket2 list, so this one call parses two levels of
        // nesting.
        val durations = reader.readList<Duration>(RESPONSE_FIELDS[2]) { reader1 ->
          reader1.readObject<ParkingCostGqlFragment.Duration> { reader2 ->
            Duration.map(reader2)
          }
        }!!.map { it!! }
        return ParkingCostGqlFragment.Available_start_time(__typename =
            __typename, text = text, durations = durations)
      }
    }
  }

  /**
   * Element of the optional accessible_partner_products list. kind is held as the ProductSource
   * type rather than as a string, and available_start_times nests start times, durations and
   * tickets three levels deep.
   */
  class Accessible_partner_product(
    val __typename: String,
    val id: String,
    val banner_url: String?,
    val company_name: String,
    val kind: ProductSource,
    val logo_url: String?,
    val max_quantity: Int?,
    val min_amount: Double?,
    val min_amount_percentage: Double?,
    val name: String,
    val redemption_instructions_html: String?,
    val sub_description: String?,
    val subtitle: String?,
    val available_start_times: List<Available_start_time>
  ) {
    /**
     * Writes the fourteen fields in index order, including the nested start-time tree at index 13.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
          id)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[2], banner_url)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[3], company_name)
      // The enum is written as its rawValue string, the reverse of fromRawValue in map, so kind
      // round-trips through its raw text.
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[4], kind.rawValue)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[5], logo_url)
      writer.writeInt(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[6], max_quantity)
      writer.writeDouble(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[7], min_amount)
      writer.writeDouble(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[8], min_amount_percentage)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[9], name)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[10],
          redemption_instructions_html)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[11], sub_description)
      writer.writeString(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[12], subtitle)
      writer.writeList(
          ParkingCostGqlFragment.Accessible_partner_product.RESPONSE_FIELDS[13], available_start_times) { value, listItemWriter ->
        value?.forEach { value1 ->
          listItemWriter.writeObject(value1.marshaller())
        }
      }
    }

    override fun toString(): String =
        "Accessible_partner_product(__typename=$__typename, id=$id, banner_url=$banner_url, company_name=$company_name, kind=$kind, logo_url=$logo_url, max_quantity=$max_quantity, min_amount=$min_amount, min_amount_percentage=$min_amount_percentage, name=$name, redemption_instructions_html=$redemption_instructions_html, sub_description=$sub_description, subtitle=$subtitle, available_start_times=$available_start_times)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (banner_url?.hashCode() ?: 0)
      result = 31 * result + company_name.hashCode()
      result = 31 * result + kind.hashCode()
      result = 31 * result + (logo_url?.hashCode() ?: 0)
      result = 31 * result + (max_quantity?.hashCode() ?: 0)
      result = 31 * result + (min_amount?.hashCode() ?: 0)
      result = 31 * result + (min_amount_percentage?.hashCode() ?: 0)
      result = 31 * result + name.hashCode()
      result = 31 * result + (redemption_instructions_html?.hashCode() ?: 0)
      result = 31 * result + (sub_description?.hashCode() ?: 0)
      result = 31 * result + (subtitle?.hashCode() ?: 0)
      result = 31 * result + available_start_times.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Accessible_partner_product) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (banner_url != other.banner_url) return false
      if (company_name != other.company_name) return false
      if (kind != other.kind) return false
      if (logo_url != other.logo_url) return false
      if (max_quantity != other.max_quantity) return false
      if (min_amount != other.min_amount) return false
      if (min_amount_percentage != other.min_amount_percentage) return false
      if (name != other.name) return false
      if (redemption_instructions_html != other.redemption_instructions_html) return false
      if (sub_description != other.sub_description) return false
      if (subtitle != other.subtitle) return false
      if (available_start_times != other.available_start_times) return false
      return true
    }

    companion object {
      /**
       * Index 1 is a custom ID type and index 4 an enum. Besides __typename, id and kind, only
       * company_name, name and available_start_times are required; every other field is optional
       * and read as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          FieldType.ID, null), ResponseField.forString("banner_url", "banner_url", null, true, null),
          ResponseField.forString("company_name", "company_name", null, false, null),
          ResponseField.forEnum("kind", "kind", null, false, null),
          ResponseField.forString("logo_url", "logo_url", null, true, null),
          ResponseField.forInt("max_quantity", "max_quantity", null, true, null),
          ResponseField.forDouble("min_amount", "min_amount", null, true, null),
          ResponseField.forDouble("min_amount_percentage", "min_amount_percentage", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("redemption_instructions_html", "redemption_instructions_html", null,
          true, null), ResponseField.forString("sub_description", "sub_description", null, true, null),
          ResponseField.forString("subtitle", "subtitle", null, true, null),
          ResponseField.forList("available_start_times", "available_start_times", null, false, null))

      /**
       * Reads fourteen fields in array order and parses the whole nested tree under this product.
       * A null element at any level throws from the matching map { it!! }.
       */
      fun map(reader: ResponseReader): ParkingCostGqlFragment.Accessible_partner_product {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val banner_url = reader.readString(RESPONSE_FIELDS[2])
        val company_name = reader.readString(RESPONSE_FIELDS[3])!!
        // The raw string is forced non-null before ProductSource.Companion.fromRawValue converts
        // it to the enum type.
        val kind = ProductSource.Companion.fromRawValue(reader.readString(RESPONSE_FIELDS[4])!!)
        val logo_url = reader.readString(RESPONSE_FIELDS[5])
        val max_quantity = reader.readInt(RESPONSE_FIELDS[6])
        val min_amount = reader.readDouble(RESPONSE_FIELDS[7])
        val min_amount_percentage = reader.readDouble(RESPONSE_FIELDS[8])
        val name = reader.readString(RESPONSE_FIELDS[9])!!
        val redemption_instructions_html = reader.readString(RESPONSE_FIELDS[10])
        val sub_description = reader.readString(RESPONSE_FIELDS[11])
        val subtitle = reader.readString(RESPONSE_FIELDS[12])
        val available_start_times = reader.readList<Available_start_time>(RESPONSE_FIELDS[13]) { reader1 ->
          reader1.readObject<ParkingCostGqlFragment.Available_start_time> { reader2 ->
            Available_start_time.map(reader2)
          }
        }!!.map { it!! }
        return ParkingCostGqlFragment.Accessible_partner_product(__typename = __typename, id = id,
            banner_url = banner_url, company_name = company_name, kind = kind,
            logo_url = logo_url, max_quantity = max_quantity, min_amount = min_amount,
            min_amount_percentage = min_amount_percentage, name = name,
            redemption_instructions_html = redemption_instructions_html, sub_description =
            sub_description, subtitle = subtitle, available_start_times = available_start_times)
      }
    }
  }

  /**
   * Element of the root tickets list. It keeps only its own __typename and passes everything else
   * to Fragments, which holds a CalculateTicketGqlFragment.
   */
  class Ticket1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ParkingCostGqlFragment.Ticket1.RESPONSE_FIELDS[0], __typename)
      // Runs the fragment's marshaller on this same writer rather than through writeObject. The
      // fragment's fields therefore go into this ticket's object next to __typename, not into a
      // nested object.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "Ticket1(__typename=$__typename, fragments=$fragments)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingCostGqlFragment.Ticket1) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    /**
     * Holds the fragment spread into a ticket. hashCode and equals both defer to the single
     * wrapped fragment.
     */
    class Fragments(
      val calculateTicketGqlFragment: CalculateTicketGqlFragment
    ) {
      /**
       * Passes the fragment's marshaller to writeFragment on the current object's writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(calculateTicketGqlFragment.marshaller())
      }

      override fun toString(): String = "Fragments(calculateTicketGqlFragment=$calculateTicketGqlFragment)"

      override fun hashCode(): Int {
        return calculateTicketGqlFragment.hashCode()
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingCostGqlFragment.Ticket1.Fragments) return false
        if (calculateTicketGqlFragment != other.calculateTicketGqlFragment) return false
        return true
      }

      companion object {
        /**
         * The only entry here, built with forFragment, and it is the field that readFragment uses
         * in map.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename", "__typename", null))

        /**
         * Receives the ticket's own reader, not a nested one, because the fragment's fields sit at
         * the same level as __typename.
         */
        fun map(reader: ResponseReader): ParkingCostGqlFragment.Ticket1.Fragments {
          val calculateTicketGqlFragment =
              reader.readFragment<CalculateTicketGqlFragment>(RESPONSE_FIELDS[0]) { reader1 ->
                CalculateTicketGqlFragment.map(reader1)
              }
          // The !! turns a null readFragment result into a NullPointerException, so every ticket
          // must yield a CalculateTicketGqlFragment.
          return ParkingCostGqlFragment.Ticket1.Fragments(calculateTicketGqlFragment =
              calculateTicketGqlFragment!!)
        }
      }
    }

    companion object {
      /**
       * map reads only entry 0 here. The fragment is read through the Fragments array instead.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null,
          false, null))

      /**
       * Reads __typename, then passes the same reader to Fragments.map so the fragment is built
       * from this ticket's own fields.
       */
      fun map(reader: ResponseReader): ParkingCostGqlFragment.Ticket1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = ParkingCostGqlFragment.Ticket1.Fragments.map(reader)
        return ParkingCostGqlFragment.Ticket1(__typename = __typename, fragments = fragments)
      }
    }
  }

  companion object {
    /**
     * Eighteen entries, indices 0 to 17, in the same order as the constructor parameters. Both
     * timestamps use forCustomType with FieldType.ISO8601DATETIME. Only indices 1, 2, 5, 11, 14
     * and 16 are optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forString("cc_processing_fee",
        "cc_processing_fee", null, true, null), ResponseField.forBoolean("cc_processing_fee_status",
        "cc_processing_fee_status", null, true, null), ResponseField.forDouble(
        "available_wallet_balance", "available_wallet_balance", null, false, null),
        ResponseField.forDouble("discount_amount", "discount_amount", null, false, null),
        ResponseField.forString("message", "message", null, true, null), ResponseField.forCustomType(
        "parking_starts_at", "parking_starts_at", null, false, FieldType.ISO8601DATETIME, null),
        ResponseField.forCustomType("parking_expires_at", "parking_expires_at", null, false,
        FieldType.ISO8601DATETIME, null), ResponseField.forBoolean("promo_code_available",
        "promo_code_available", null, false, null), ResponseField.forDouble("purchase_amount",
        "purchase_amount", null, false, null), ResponseField.forDouble("rate_amount", "rate_amount",
        null, false, null), ResponseField.forString("rate_details_message", "rate_details_message", null,
        true, null), ResponseField.forDouble("total", "total", null, false, null),
        ResponseField.forDouble("total_without_discount", "total_without_discount", null, false,
        null), ResponseField.forObject("promotion", "promotion", null, true, null),
        ResponseField.forList("purchase_details", "purchase_details", null, false, null),
        ResponseField.forList("accessible_partner_products", "accessible_partner_products", null, true,
        null), ResponseField.forList("tickets", "tickets", null, false, null))

    /**
     * GraphQL text of the fragment whose fields map and marshaller handle, with selection sets
     * that mirror the nested classes. The tickets selection spreads CalculateTicketGqlFragment,
     * and GraphQL requires any document using that spread to also define that fragment.
     */
    val QUERY_DOCUMENT: String = "fragment ParkingCostGqlFragment on ParkingCost {\n  __typename\n  cc_processing_fee\n  cc_processing_fee_status\n  available_wallet_balance\n  discount_amount\n  message\n  parking_starts_at\n  parking_expires_at\n  promo_code_available\n  purchase_amount\n  rate_amount\n  rate_details_message\n  total\n  total_without_discount\n  promotion {\n    __typename\n    message\n    discount_type\n    promotion_type\n  }\n  purchase_details {\n    __typename\n    kind\n    title\n    subtitle\n    value\n  }\n  accessible_partner_products {\n    __typename\n    id\n    banner_url\n    company_name\n    kind\n    logo_url\n    max_quantity\n    min_amount\n    min_amount_percentage\n    name\n    redemption_instructions_html\n    sub_description\n    subtitle\n    available_start_times {\n      __typename\n      text\n      durations {\n        __typename\n        id\n        minutes\n        text\n        tickets {\n          __typename\n          amount\n          amount_percentage\n          id\n          kind\n          max_quantity\n          min_quantity\n          title\n        }\n      }\n    }\n  }\n  tickets {\n    __typename\n    ...CalculateTicketGqlFragment\n  }\n}"

    /**
     * Expects a reader placed on a ParkingCost object. It reads the scalar fields in index order,
     * then the promotion object and the three lists, each parsed by the matching nested class's
     * map.
     */
    fun map(reader: ResponseReader): ParkingCostGqlFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val cc_processing_fee = reader.readString(RESPONSE_FIELDS[1])
      val cc_processing_fee_status = reader.readBoolean(RESPONSE_FIELDS[2])
      val available_wallet_balance = reader.readDouble(RESPONSE_FIELDS[3])!!
      val discount_amount = reader.readDouble(RESPONSE_FIELDS[4])!!
      val message = reader.readString(RESPONSE_FIELDS[5])
      // The timestamps are read as Any and stored as whatever the custom-type reading returns. The
      // !! requires both to be present.
      val parking_starts_at = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as
          ResponseField.CustomTypeField)!!
      val parking_expires_at = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as
          ResponseField.CustomTypeField)!!
      // readBoolean returns Boolean?, so the !! turns a missing required flag into a
      // NullPointerException.
      val promo_code_available = reader.readBoolean(RESPONSE_FIELDS[8])!!
      val purchase_amount = reader.readDouble(RESPONSE_FIELDS[9])!!
      val rate_amount = reader.readDouble(RESPONSE_FIELDS[10])!!
      val rate_details_message = reader.readString(RESPONSE_FIELDS[11])
      val total = reader.readDouble(RESPONSE_FIELDS[12])!!
      val total_without_discount = reader.readDouble(RESPONSE_FIELDS[13])!!
      // promotion is optional, so no !! follows and a null result is kept as null.
      val promotion = reader.readObject<ParkingCostGqlFragment.Promotion>(RESPONSE_FIELDS[14]) { reader1 ->
        Promotion.map(reader1)
      }
      val purchase_details = reader.readList<Purchase_detail>(RESPONSE_FIELDS[15]) { reader2 ->
        reader2.readObject<ParkingCostGqlFragment.Purchase_detail> { reader3 ->
          Purchase_detail.map(reader3)
        }
      }!!.map { it!! }
      // The safe call keeps a null accessible_partner_products as null, unlike purchase_details
      // and tickets, whose !! rejects a missing list. Null elements inside a present list still
      // throw.
      val accessible_partner_products = reader.readList<Accessible_partner_product>(RESPONSE_FIELDS[16]) { reader4 ->
        reader4.readObject<ParkingCostGqlFragment.Accessible_partner_product> { reader5 ->
          Accessible_partner_product.map(reader5)
        }
      }?.map { it!! }
      // Each Ticket1.map reads one ticket's __typename and its embedded CalculateTicketGqlFragment
      // from that element's reader.
      val tickets = reader.readList<Ticket1>(RESPONSE_FIELDS[17]) { reader6 ->
        reader6.readObject<ParkingCostGqlFragment.Ticket1> { reader7 ->
          Ticket1.map(reader7)
        }
      }!!.map { it!! }
      // Named arguments keep each value paired with its property whatever order the parameters are
      // declared in.
      return ParkingCostGqlFragment(__typename = __typename, cc_processing_fee =
          cc_processing_fee, cc_processing_fee_status = cc_processing_fee_status,
          available_wallet_balance = available_wallet_balance, discount_amount =
          discount_amount, message = message, parking_starts_at = parking_starts_at,
          parking_expires_at = parking_expires_at, promo_code_available =
          promo_code_available, purchase_amount = purchase_amount, rate_amount =
          rate_amount, rate_details_message = rate_details_message, total = total,
          total_without_discount = total_without_discount, promotion = promotion,
          purchase_details = purchase_details,
          accessible_partner_products = accessible_partner_products, tickets = tickets)
    }
  }
}
