package app.di

import app.parking.api.ParkingApi
import app.parking.data.ProfileRepository
import functions.Function1
import nh.m_2
import app.parking.NotificationModel
import sh.r_2

/**
 * Builds NotificationModel; arguments are positional, so ParkingApi must stay first and
 * ProfileRepository second.
 */
internal object SingletonBinderA : Function1<m_2, NotificationModel> {
    override fun invoke(`$this$bindSingleton`: m_2): NotificationModel {
        return NotificationModel(`$this$bindSingleton`.b().d(sh.d(r_2.e(TimerRefA().superType), ParkingApi::class.java), null), `$this$bindSingleton`.b().d(sh.d(r_2.e(TimerRefB().superType), ProfileRepository::class.java), null))
    }
}
