/*
 * Builds a NotificationModel from ParkingApi and ProfileRepository. invoke creates a new object on
 * every call, so any reuse of one instance depends on how this function is registered.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.ProfileRepository
import org.kodein.di.DirectDI as m_2
import app.parking.NotificationModel
import org.kodein.di.instance

internal object SingletonBinderA : Function1<m_2, NotificationModel> {
    override fun invoke(`$this$bindSingleton`: m_2): NotificationModel {
        return NotificationModel(`$this$bindSingleton`.instance<ParkingApi>(), `$this$bindSingleton`.instance<ProfileRepository>())
    }
}
