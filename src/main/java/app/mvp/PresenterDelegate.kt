/*
 * Property delegate that exposes a Moxy presenter created lazily from a Kodein binding. The
 * constructor registers a LazyPresenterField with the MvpDelegate. When that delegate needs the
 * presenter, it calls providePresenter, which resolves the Kodein lazy value, and bind then stores
 * the instance here. Reading the property before bind has run throws IllegalStateException.
 */
package app.mvp

import kotlin.reflect.KProperty
import moxy.MvpDelegate
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import org.kodein.di.LazyDelegate as DiPropertyDelegate

class PresenterDelegate<T : MvpPresenter<*>>(
    delegate: MvpDelegate<*>,
    name: String,
    presenterProvider: DiPropertyDelegate<out T>
) {

    class LazyPresenterField<T : MvpPresenter<*>>(
        private val lazyPresenter: DiPropertyDelegate<out T>,
        private val delegate: PresenterDelegate<T>,
        name: String
    ) :
        PresenterField<Any>(name, null, null) {
        override fun bind(thisRef: Any?, presenter: MvpPresenter<*>) {
            delegate.setPresenter(presenter)
        }

        override fun providePresenter(thisRef: Any?): MvpPresenter<*> {
            val result by lazyPresenter
            return result
        }
    }

    private var presenter: T? = null

    init {
        val field = LazyPresenterField(presenterProvider, this, "$name.presenter")
        delegate.registerExternalPresenterField(field)
    }

    private fun setPresenter(presenter: MvpPresenter<*>) {
        // The cast is unchecked, so a presenter of another type fails only where it is used as T.
        @Suppress("UNCHECKED_CAST")
        this.presenter = presenter as T
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return presenter ?: throw IllegalStateException("Presenter can be accessed only after MvpDelegate.onCreate() call")
    }
}
