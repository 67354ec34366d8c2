package io.brasazo.premiumparking.mvp.presenters.base

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Presenter that is itself a CoroutineScope on the main thread: coroutines it launches run until
 * they finish or Moxy destroys the presenter, which cancels them. One failing coroutine does not
 * cancel the others.
 */
abstract class CoroutinePresenter<V : MvpView> : MvpPresenter<V>(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
