/*
 * Extension functions that attach RxJava schedulers to Single, Observable, Flowable and
 * Completable chains. The observeOn variants move downstream work onto the computation pool, the
 * io pool or the Android main thread. The subscribeOn variants move the upstream subscription onto
 * the io pool. The IoToMainThread variants do both, so the source runs on io and results arrive on
 * the main thread.
 */
package app.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T> Single<T>.observeSingleOnComputation(): Single<T> = observeOn(Schedulers.computation())

fun <T> Observable<T>.observeOnIo(): Observable<T> = observeOn(Schedulers.io())

fun <T> Single<T>.observeSingleOnIo(): Single<T> = observeOn(Schedulers.io())

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeSingleOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * observeOn only affects operators added after it, so any further mapping chained after these
 * IoToMainThread calls runs on the main thread.
 */
fun Completable.completableIoToMainThread(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.flowableIoToMainThread(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.observableIoToMainThread(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.completableSubscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun <T> Single<T>.singleSubscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.singleIoToMainThread(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
