package app.di

import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import data.ParkingTimeRepository
import app.parking.data.VehicleDao
import functions.o_2
import nh.m_2
import app.parking.ParkingSessionManager
import sh.r_2

/**
 * Factory taking an Int: each call combines the caller's sessionId with four resolved
 * dependencies.
 */
internal object FactoryBinderF : o_2<m_2, Int, ParkingSessionManager> {
    fun create(`$this$bindFactory`: m_2, sessionId: Int): ParkingSessionManager {
        return ParkingSessionManager(sessionId, `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenFA().superType), ParkingApi::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenFB().superType), ParkingTimeRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenFC().superType), LocationRepository::class.java), null), `$this$bindFactory`.b().d(sh.d(r_2.e(ServiceTokenFD().superType), VehicleDao::class.java), null))
    }

    /**
     * Delegates to create so both entry points build the manager identically.
     */
    override fun invoke(`$this$bindFactory`: m_2, sessionId: Int): ParkingSessionManager {
        return create(`$this$bindFactory`, sessionId)
    }
}
