package io.brasazo.premiumparking.api.models.lists

/**
 * The floor names of a location, in the order the server lists them.
 */
class FloorsList : ArrayList<String>() {
    companion object {
        /**
         * Drops missing and blank names; a null array gives an empty list.
         */
        fun mapArrayToFloorsList(floorNames: List<String?>?): FloorsList =
            FloorsList().apply { floorNames?.filterNotNull()?.filter { it.isNotBlank() }?.let { addAll(it) } }
    }
}
