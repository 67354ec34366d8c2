package io.brasazo.premiumparking.mvp.common

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RxSchedulers {

    /** For `compose`: the work runs on io, the result arrives on the main thread. */
    fun <T : Any> observeSingleOnIoObserveOnUi(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
