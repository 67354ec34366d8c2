/*
 * Describes a push reminder option by display name and minute count, with a nested holder for the
 * push_frequency_options array that Gson reads. All of these types compare by value.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class Reminder(
    @SerializedName("name")
    val name: String,
    @SerializedName("minutes")
    val minutes: Int
) {
    /**
     * Wraps the list as parsed. Equality follows list order, so the same options reordered make
     * unequal holders.
     */
    class MultipleHolder(
        @SerializedName("push_frequency_options")
        val pushFrequencyOptions: List<Reminder>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultipleHolder) return false
            if (pushFrequencyOptions != other.pushFrequencyOptions) return false
            return true
        }

        override fun hashCode(): Int = pushFrequencyOptions.hashCode()

        override fun toString(): String = "MultipleHolder(reminders=$pushFrequencyOptions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reminder) return false
        if (name != other.name) return false
        if (minutes != other.minutes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // For example, a name hash h and 15 minutes give 31*h + 15. Int overflow wraps silently,
        // which is acceptable for a hash.
        result = 31 * result + minutes
        return result
    }

    override fun toString(): String = "Reminder(name=$name, minutes=$minutes)"
}
