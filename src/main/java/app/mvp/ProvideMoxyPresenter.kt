package app.mvp

import moxy.MvpDelegateHolder
import moxy.MvpPresenter
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * The presenter of a Moxy view (an activity, fragment or dialog that is both an MvpDelegateHolder
 * and DIAware), taken from the DI container when Moxy first asks for it and kept by Moxy's
 * PresenterStore under the presenter's class name, so a recreated view gets the same presenter.
 * Use: `private val presenter: P by provideMoxyPresenter()`.
 */
inline fun <reified P : MvpPresenter<*>> DIAware.provideMoxyPresenter(): PresenterDelegate<P> =
    PresenterDelegate(mvpDelegateOf(this), P::class.java.name, instance<P>())

/**
 * As above for a presenter bound in DI as a factory of A: arg is read when the presenter is
 * created, e.g. `by provideMoxyPresenter { intent.getLongExtra(KEY_ID, -1) }`.
 */
inline fun <reified A : Any, reified P : MvpPresenter<*>> DIAware.provideMoxyPresenter(
    noinline arg: () -> A
): PresenterDelegate<P> =
    PresenterDelegate(mvpDelegateOf(this), P::class.java.name, instance<A, P>(fArg = arg))

fun mvpDelegateOf(view: DIAware) = (view as MvpDelegateHolder).mvpDelegate
