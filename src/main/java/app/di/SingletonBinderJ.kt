/*
 * Builds a LoginViewModel from ProfileService and ProfileRepository. Each invoke constructs a new
 * instance, and a missing binding fails at lookup.
 */
package app.di

import app.parking.data.ProfileRepository
import app.parking.data.ProfileService
import org.kodein.di.DirectDI as m_2
import app.parking.LoginViewModel
import org.kodein.di.instance

internal object SingletonBinderJ : Function1<m_2, LoginViewModel> {
    override fun invoke(`$this$bindSingleton`: m_2): LoginViewModel {
        return LoginViewModel(`$this$bindSingleton`.instance<ProfileService>(), `$this$bindSingleton`.instance<ProfileRepository>())
    }
}
