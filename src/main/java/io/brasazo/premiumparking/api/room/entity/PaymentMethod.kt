/*
 * Holds one saved payment method as a Room row keyed by entity_id and as a Gson-mapped JSON
 * object, with the same snake_case names for both. The secondary constructor builds an unsaved
 * placeholder of a given type, and the Holder wrappers unwrap single and list responses. Derived
 * properties turn the stored fields into display text, a PaymentToken chosen by entity type, and
 * expiry, Google Pay, wallet and demo flags.
 */
package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import api.requests.PaymentToken
import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

/**
 * entity_id is both the primary key and a unique index, so a second row with the same id conflicts
 * on insert.
 */
@Entity(tableName = "payment_method",
    indices = [Index(value = ["entity_id"], unique = true)])
data class PaymentMethod(@ColumnInfo(name = "entity_id")
                         @SerializedName("entity_id")
                         @PrimaryKey
                         var entityId: Long,
                         @ColumnInfo(name = "entity_type")
                         @SerializedName("entity_type")
                         var entityType: PaymentEntityType?,
                         @ColumnInfo(name = "name")
                         @SerializedName("name")
                         var name: String?,
                         @ColumnInfo(name = "description")
                         @SerializedName("description")
                         var description: String?,
                         @ColumnInfo(name = "last4")
                         @SerializedName("last4")
                         var last4: String?,
                         @ColumnInfo(name = "balance")
                         @SerializedName("balance")
                         var balance: Double?,
                         @ColumnInfo(name = "exp_month")
                         @SerializedName("exp_month")
                         var expMonth: Int?,
                         @ColumnInfo(name = "exp_year")
                         @SerializedName("exp_year")
                         var expYear: Int?,
                         @ColumnInfo(name = "created_at")
                         @SerializedName("created_at")
                         var createdAt: Date?,
                         @ColumnInfo(name = "updated_at")
                         @SerializedName("updated_at")
                         var updatedAt: Date?,
                         @ColumnInfo(name = "default")
                         @SerializedName("default")
                         var isDefault: Boolean) : Serializable {
    // Room skips this constructor; it sets entityId to -1 and isDefault to false, and leaves every
    // nullable field null.
    @Ignore
    constructor(entityType: PaymentEntityType) : this(-1L, entityType, null, null, null, null, null, null, null, null, false)

    companion object {
        const val DEMO_CARD_ID = -3L
        const val DEMO_BANK_ID = -4L
    }

    data class Holder(
            @SerializedName("payment_method") var paymentMethod: PaymentMethod
    )

    data class MultipleHolder(
            @SerializedName("payment_methods") var paymentMethods: List<PaymentMethod>
    )

    // A null last4 is rendered by the string template as the text "null".
    fun displayName(): String {
        return "●●●● $last4"
    }

    fun fullDisplayName(): String {
        // A null name or last4 likewise shows as "null" in the result.
        return "$name ●●●● $last4"
    }

    // Cards and unknown types fall back to a card token
    val payment: PaymentToken
        get() = when (entityType) {
            PaymentEntityType.WALLET -> PaymentToken.createWithWalletId(entityId)
            PaymentEntityType.ACH -> PaymentToken.createWithBankToken(entityId)
            else -> PaymentToken.createWithCardId(entityId)
        }

    val isCardExpired: Boolean get() {
        // Local copies of the mutable properties let Kotlin smart-cast them to non-null after the
        // check below.
        val expYear = expYear
        val expMonth = expMonth
        if (expMonth != null && expYear != null) {
            val now = DateTime.now()
            // With expMonth 3 and expYear Y, a check in month 4 of year Y returns true, while a
            // check in month 3 of year Y returns false, so the card stays valid through its expiry
            // month.
            return (expYear < now.year || expYear == now.year && expMonth < now.monthOfYear)
        }
        // A missing month or year counts as not expired.
        return false
    }

    val isGooglePay: Boolean
        get() = entityType == PaymentEntityType.GOOGLE_PAY

    val isWallet: Boolean
        get() = entityType == PaymentEntityType.WALLET

    val isDemo: Boolean
        get() = entityId == DEMO_CARD_ID
}
