package app.di

import app.parking.data.ProfileRepository
import app.parking.data.ProfileService
import functions.Function1
import nh.m_2
import app.parking.LoginViewModel
import sh.r_2

/**
 * Builds LoginViewModel from ProfileService (token JA), then ProfileRepository (token JB), in
 * constructor order.
 */
internal object SingletonBinderJ : Function1<m_2, LoginViewModel> {
    override fun invoke(`$this$bindSingleton`: m_2): LoginViewModel {
        return LoginViewModel(`$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenJA().superType), ProfileService::class.java), null), `$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenJB().superType), ProfileRepository::class.java), null))
    }
}
