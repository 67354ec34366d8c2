package io.brasazo.premiumparking.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The app-wide event bus. Screens and presenters post event objects; whoever observes [bus]
 * (usually `bus.ofType(X::class.java)`) receives them on the posting thread.
 *
 * Subscriptions are kept per owner in [subscriptions]; [unregister] disposes and forgets an
 * owner's group. [register] does that by itself when a lifecycle owner is destroyed.
 */
object Events {

    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val subscriptionsByOwner = HashMap<Any, CompositeDisposable>()

    private val registeredOwners = HashSet<Any>()

    /** Every posted event. */
    val bus: Observable<Any> = subject

    fun post(event: Any) {
        subject.onNext(event)
    }

    /** The subscriptions of each owner (an activity, fragment or presenter), one group per owner. */
    fun subscriptions(): MutableMap<Any, CompositeDisposable> = subscriptionsByOwner

    /**
     * Ties the owner's group to its lifecycle: it is disposed when the owner is destroyed.
     * Registering an owner again does nothing; owners without a lifecycle call [unregister].
     */
    fun register(owner: Any) {
        if (owner !is LifecycleOwner || !registeredOwners.add(owner)) return
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    registeredOwners.remove(owner)
                    unregister(owner)
                }
            }
        })
    }

    /** Disposes the owner's subscriptions and forgets them. */
    fun unregister(owner: Any) {
        subscriptionsByOwner.remove(owner)?.dispose()
    }

    /** Observes events of type [T] on behalf of [owner] until the owner is unregistered or destroyed. */
    inline fun <reified T : Any> subscribe(owner: Any, crossinline onEvent: (T) -> Unit) {
        val disposable = bus.ofType(T::class.java).subscribe { onEvent(it) }
        subscriptions().getOrPut(owner) { CompositeDisposable() }.add(disposable)
        register(owner)
    }
}
