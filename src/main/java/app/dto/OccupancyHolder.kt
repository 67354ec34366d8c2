/*
 * Models a Gson-parsed list of occupancy readings, each with an id, a value and a creation time.
 * Both the list wrapper and each reading get value-based equality and hashing.
 */
package app.dto

import com.google.gson.annotations.SerializedName

import java.util.Date

class OccupancyHolder(
    @SerializedName("occupancies")
    val occupancies: List<Occupancy>
) {
    /**
     * Only createdAt is exposed. The id and value fields are private and serve only equality,
     * hashing and the string form.
     */
    class Occupancy(
        @SerializedName("id")
        private val id: Int,
        @SerializedName("value")
        private val value: Int,
        @SerializedName("created_at")
        val createdAt: Date
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Occupancy) return false
            if (id != other.id) return false
            if (value != other.value) return false
            if (createdAt != other.createdAt) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash starts from the raw id. For example, id 2 and value 5 give 2*31+5 = 67
            // before the date hash is folded in.
            var result = id
            result = 31 * result + value
            result = 31 * result + createdAt.hashCode()
            return result
        }

        override fun toString(): String = "Occupancy(id=$id, value=$value, createdAt=$createdAt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OccupancyHolder) return false
        // List equality compares entries in order through Occupancy.equals, so the same readings
        // in a different order are unequal.
        if (occupancies != other.occupancies) return false
        return true
    }

    override fun hashCode(): Int = occupancies.hashCode()

    override fun toString(): String = "OccupancyHolder(occupancyHolder=$occupancies)"
}
