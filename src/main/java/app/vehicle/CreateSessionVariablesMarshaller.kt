/*
 * Serializes the mutation's variables into the request through an InputFieldWriter, reading each
 * value straight from the mutation instance. The required values are written unconditionally, then
 * each optional Input only when it is defined, in the order the constructor declares them. Its
 * output has to match the keys that valueMap produces for the same mutation.
 */
package app.vehicle

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the mutation's variables; optional inputs are written only when defined.
class CreateSessionVariablesMarshaller(private val mutation: AndroidCreateSessionParkingV1Mutation): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeBoolean("applyWalletPayment", mutation.applyWalletPayment)
        writer.writeInt("locationId", mutation.locationId)
        // Each vehicle id is written as one list item in list order; an empty list writes no
        // items.
        writer.writeList("vehicleId") { listItemWriter ->
            mutation.vehicleId.forEach { listItemWriter.writeInt(it) }

        }
        writer.writeBoolean("savePaymentMethod", mutation.savePaymentMethod)
        if (mutation.cardId.defined) {
            writer.writeInt("cardId", mutation.cardId.value)
        }
        if (mutation.token.defined) {
            writer.writeString("token", mutation.token.value)
        }
        if (mutation.rateId.defined) {
            writer.writeInt("rateId", mutation.rateId.value)
        }
        if (mutation.rateGroupId.defined) {
            writer.writeInt("rateGroupId", mutation.rateGroupId.value)
        }
        if (mutation.promoCode.defined) {
            writer.writeString("promoCode", mutation.promoCode.value)
        }
        if (mutation.endAt.defined) {
            writer.writeDouble("endAt", mutation.endAt.value)
        }
        if (mutation.duration.defined) {
            writer.writeInt("duration", mutation.duration.value)
        }
        if (mutation.latitude.defined) {
            writer.writeDouble("latitude", mutation.latitude.value)
        }
        if (mutation.longitude.defined) {
            writer.writeDouble("longitude", mutation.longitude.value)
        }
        if (mutation.paymentMethodType.defined) {
            // The enum is sent as its rawValue string, and a defined null value writes a null.
            writer.writeString("paymentMethodType", mutation.paymentMethodType.value?.rawValue)
        }
        if (mutation.partnerProductPrices.defined) {
            // A defined null list is written as null rather than skipped, so the server receives
            // an explicit null. A non-null list writes each entry through that entry's own
            // marshaller, so two defined prices produce a two-object array, and an absent input
            // writes nothing at all.
            val partnerProductPrices = mutation.partnerProductPrices.value
            writer.writeList("partnerProductPrices", if (partnerProductPrices != null) InputFieldWriter.ListWriter { listItemWriter ->
                partnerProductPrices.forEach { listItemWriter.writeObject(it.marshaller()) }

            } else null)
        }
        if (mutation.peekTravelTransactions.defined) {
            // Same handling as partnerProductPrices: a null list gives an explicit null, otherwise
            // one object per transaction.
            val peekTravelTransactions = mutation.peekTravelTransactions.value
            writer.writeList("peekTravelTransactions", if (peekTravelTransactions != null) InputFieldWriter.ListWriter { listItemWriter ->
                peekTravelTransactions.forEach { listItemWriter.writeObject(it.marshaller()) }

            } else null)
        }
    }

}
