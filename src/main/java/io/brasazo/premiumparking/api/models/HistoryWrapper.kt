package io.brasazo.premiumparking.api.models

import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import org.joda.time.DateTime

/**
 * One row of the history list: a parking time of some state, a day header or the "upcoming"
 * title. [type] is the row's view type.
 */
data class HistoryWrapper(
    val type: Int,
    val parkingTime: HistoryParkingTime? = null,
    val date: DateTime? = null
) {
    companion object {
        const val TYPE_ACTIVE = 0
        const val TYPE_UPCOMING = 1
        const val TYPE_SUBSCRIPTION = 2
        const val TYPE_EXPIRED = 3
        const val TYPE_ENDLESS = 4
        const val TYPE_DATE = 6
        const val TYPE_UPCOMING_TITLE = 7

        fun parkingTime(parkingTime: HistoryParkingTime) = HistoryWrapper(TYPE_ACTIVE, parkingTime)

        fun parkingTimeUpcoming(parkingTime: HistoryParkingTime) = HistoryWrapper(TYPE_UPCOMING, parkingTime)

        fun parkingTimeSub(parkingTime: HistoryParkingTime) = HistoryWrapper(TYPE_SUBSCRIPTION, parkingTime)

        fun parkingTimeExpired(parkingTime: HistoryParkingTime) = HistoryWrapper(TYPE_EXPIRED, parkingTime)

        fun parkingTimeEndless(parkingTime: HistoryParkingTime) = HistoryWrapper(TYPE_ENDLESS, parkingTime)

        fun date(date: DateTime) = HistoryWrapper(TYPE_DATE, date = date)

        fun upcoming() = HistoryWrapper(TYPE_UPCOMING_TITLE)
    }
}
