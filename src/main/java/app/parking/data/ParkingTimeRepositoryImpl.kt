package app.parking.data

import app.parking.dao.ParkingTimeDao
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Date

/**
 * Each "active" query compares against Date().time taken when the method is called. A returned
 * Single keeps that timestamp; the Flowables re-read the clock on each change to the table.
 */
class ParkingTimeRepositoryImpl(
    private val parkingTimeDao: ParkingTimeDao
) : ParkingTimeRepository {

    override fun insertAll(parkingTimes: List<ParkingTime>) {
        parkingTimeDao.insertAll(parkingTimes)
    }

    override fun getById(id: Long): ParkingTime? {
        return parkingTimeDao.findByIdSync(id)
    }

    override fun getLocation(id: Long, isRegisteredTime: Boolean): Single<Location> {
        // When true, id is treated as an order number. When false, it is treated as a parking time
        // id.
        return if (isRegisteredTime) {
            parkingTimeDao.findLocationByOrderNumber(id)
        } else {
            parkingTimeDao.findLocationByParkingTimeId(id)
        }
    }

    override fun getActive(): List<ParkingTime> {
        return parkingTimeDao.listCurrentlyActive(Date().time)
    }

    override fun getSessionById(id: Long): Single<ParkingTime> {
        // "Session" must match the type value stored on parking times.
        return parkingTimeDao.findSingleByIdAndType(id, "Session")
    }

    override fun insert(parkingTime: ParkingTime) {
        parkingTimeDao.insert(parkingTime)
    }

    override fun observeActive(): Flowable<List<ParkingTime>> {
        // Each change to the table queries again with the time of the change (a DAO flowable
        // keeps the time it was made with), so a time bought after the subscription is seen.
        return parkingTimeDao.observeCurrentlyActive(Date())
            .switchMap { parkingTimeDao.observeStartedActive(Date().time).take(1) }
    }

    override fun getLast() : ParkingTime? {
        return parkingTimeDao.findLatest()
    }

    override fun updateEndDate(orderNumber: Int, date: Date) {
        parkingTimeDao.updateExpiry(orderNumber, date)
    }

    override fun observeActiveAtLocation(id: Long): Single<List<ParkingTime>> {
        return parkingTimeDao.findActiveByLocation(id, Date().time)
    }

    override fun getSessionForLocation(id: Long): ParkingTime? {
        return parkingTimeDao.findByIdAndType(id, "Session")
    }

    override fun getActiveSessionById(id: Int): Single<List<ParkingTime>> {
        return parkingTimeDao.findActiveByTypeAndLocation("Session", Date().time, id)
    }

    override fun getActiveSessions(): List<ParkingTime> {
        return parkingTimeDao.findActiveByType("Session", Date().time)
    }

    override fun getByOrderNumber(id: Int): Single<ParkingTime> {
        return parkingTimeDao.findByOrderNumber(id)
    }

    override fun update(parkingTime: ParkingTime) {
        parkingTimeDao.update(parkingTime)
    }

    override fun delete(parkingTime: ParkingTime) {
        parkingTimeDao.delete(parkingTime)
    }

    override fun getActiveAtLocation(id: Long): List<ParkingTime> {
        return parkingTimeDao.listByLocation(id, Date().time)
    }

    override fun observeActiveCount(): Flowable<Int> {
        // The DAO flowable only triggers a recount. Each emission re-runs getActive synchronously
        // with the current time, on the emitting thread.
        return parkingTimeDao.observeCurrentlyActive(Date())
            .map { getActive() }
            .map { it.size }
    }

}
