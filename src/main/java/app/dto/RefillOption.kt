/*
 * Describes a refill choice by kind, display name and optional amount, plus a nested wrapper for
 * the refill_options JSON array. Both types compare and hash by value.
 */
package app.dto

import com.google.gson.annotations.SerializedName

import io.brasazo.premiumparking.api.models.enums.RefillOptionType

/**
 * Because name and refillAmount are var, changing them while an instance is a set member or map
 * key changes its hash, and lookups under the old hash no longer find it.
 */
class RefillOption(
    @SerializedName("kind")
    val kind: RefillOptionType,
    @SerializedName("name")
    var name: String,
    @SerializedName("refill_amount")
    var refillAmount: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefillOption) return false
        if (kind != other.kind) return false
        if (name != other.name) return false
        if (refillAmount != other.refillAmount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + name.hashCode()
        // A null amount equals only another null amount and contributes 0 to the hash.
        result = 31 * result + (refillAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RefillOption(kind=$kind, name=$name, refillAmount=$refillAmount)"

    class RefillOptionsList(
        @SerializedName("refill_options")
        val refillOptions: List<RefillOption>
    ) {
        /**
         * Lists compare in order, so the same options reordered make unequal wrappers.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefillOptionsList) return false
            if (refillOptions != other.refillOptions) return false
            return true
        }

        override fun hashCode(): Int = refillOptions.hashCode()

        override fun toString(): String = "RefillOptionsList(refillOptions=$refillOptions)"
    }
}
