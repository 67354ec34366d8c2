/*
 * Parking time display contract; all calls are one-shot and nothing replays after recreation, and
 * SearchView2 inherits these methods.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.ParkingTime

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ParkingTimeView : BaseErrorView {

    fun showParkingTimeEmpty()

    fun showParkingTime(parkingTime: ParkingTime)

    fun showParkingTimeStep(parkingTime: ParkingTime, step: Int)

}
