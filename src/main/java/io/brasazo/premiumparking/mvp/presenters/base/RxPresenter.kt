package io.brasazo.premiumparking.mvp.presenters.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Presenter base for Rx work: subscriptions added to compositeDisposable live as long as the
 * presenter and are disposed when Moxy destroys it.
 */
abstract class RxPresenter<V : MvpView> : MvpPresenter<V>() {

    protected val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Disposes subscriptions held outside compositeDisposable (timers and the like). */
    protected fun disposeAll(vararg disposables: Disposable?) {
        disposables.forEach { it?.dispose() }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
