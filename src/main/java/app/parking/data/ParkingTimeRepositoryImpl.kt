package app.parking.data

import app.parking.dao.ParkingTimeDao
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Date

/**
 * Each "active" query compares against Date().time taken when the method is called. A returned
 * Single or Flowable keeps that timestamp and does not re-read the clock.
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
            parkingTimeDao.getParkingTimeLocation(id)
        }
    }

    override fun getActive(): List<ParkingTime> {
        return parkingTimeDao.getActiveParkingTimes(Date().time)
    }

    override fun getSessionById(id: Long): Single<ParkingTime> {
        // "Session" must match the type value stored on parking times.
        return parkingTimeDao.getParkingTimeByIdAndTypeSingle(id, "Session")
    }

    override fun insert(parkingTime: ParkingTime) {
        parkingTimeDao.insert(parkingTime)
    }

    override fun observeActive(): Flowable<List<ParkingTime>> {
        return parkingTimeDao.getActiveWithLocationFlowable(Date().time)
    }

    override fun getLast() : ParkingTime? {
        return parkingTimeDao.findLatest()
    }

    override fun updateEndDate(orderNumber: Int, date: Date) {
        parkingTimeDao.updateExpiry(orderNumber, date)
    }

    override fun observeActiveAtLocation(id: Long): Single<List<ParkingTime>> {
        return parkingTimeDao.getActiveByLocation(Date().time, id)
    }

    override fun getSessionForLocation(id: Long): ParkingTime? {
        return parkingTimeDao.findByIdAndType(id, "Session")
    }

    override fun getActiveSessionById(id: Int): Single<List<ParkingTime>> {
        return parkingTimeDao.getActiveByTypeAndLocationSingle("Session", Date().time, id)
    }

    override fun getActiveSessions(): List<ParkingTime> {
        return parkingTimeDao.getActiveSessions("Session", Date().time)
    }

    override fun getByOrderNumber(id: Int): Single<ParkingTime> {
        return parkingTimeDao.getParkingTimeByOrderNumber(id)
    }

    override fun update(parkingTime: ParkingTime) {
        parkingTimeDao.update(parkingTime)
    }

    override fun delete(parkingTime: ParkingTime) {
        parkingTimeDao.delete(parkingTime)
    }

    override fun getActiveAtLocation(id: Long): List<ParkingTime> {
        return parkingTimeDao.getActiveByLocationId(Date().time, id)
    }

    override fun observeActiveCount(): Flowable<Int> {
        // The DAO flowable only triggers a recount. Each emission re-runs getActive synchronously
        // with the current time, on the emitting thread.
        return parkingTimeDao.createActiveFlowable(Date())
            .map { getActive() }
            .map { it.size }
    }

}
