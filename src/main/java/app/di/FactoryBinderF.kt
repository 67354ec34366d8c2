/*
 * Builds a ParkingSessionManager for a given Int session id and resolves its four services from
 * the Kodein DirectDI container. Its Function2 shape lets it act as a factory lambda.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.ParkingTimeRepository
import app.parking.data.VehicleDao
import kotlin.Function2 as o_2
import org.kodein.di.DirectDI as m_2
import app.parking.ParkingSessionManager
import org.kodein.di.instance

internal object FactoryBinderF : o_2<m_2, Int, ParkingSessionManager> {
    /**
     * Arguments are positional and must follow the ParkingSessionManager constructor order. Each
     * instance<T>() lookup fails if T is unbound.
     */
    fun create(`$this$bindFactory`: m_2, sessionId: Int): ParkingSessionManager {
        return ParkingSessionManager(sessionId, `$this$bindFactory`.instance<ParkingApi>(), `$this$bindFactory`.instance<ParkingTimeRepository>(), `$this$bindFactory`.instance<LocationRepository>(), `$this$bindFactory`.instance<VehicleDao>())
    }

    /**
     * Forwards to create, so both entry points build identically.
     */
    override fun invoke(`$this$bindFactory`: m_2, sessionId: Int): ParkingSessionManager {
        return create(`$this$bindFactory`, sessionId)
    }
}
