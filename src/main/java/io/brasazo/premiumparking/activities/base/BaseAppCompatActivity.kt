package io.brasazo.premiumparking.activities.base

import android.view.KeyEvent
import android.view.MenuItem
import app.parking.api.ParkingApi
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DirectDI
import org.kodein.di.Instance
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.type.TypeToken
import org.kodein.type.erased
import kotlin.reflect.KClass

abstract class BaseAppCompatActivity : RxAppCompatActivity(), DIAware {

    override val di: DI by closestDI()

    /**
     * clear() disposes the subscriptions but leaves the container usable.
     */
    protected var disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Looked up from di on first use, not at construction.
     */
    protected val api: ParkingApi by instance()

    protected val directDI: DirectDI
        get() = di.direct

    /**
     * Basic method to call retrieval of instances
     * @param token type token of the requested instance
     */
    protected fun <T : Any> getInstance(token: TypeToken<T>): T {
        // The lookup happens when the delegate is read on the next line.
        val result by Instance(token, null)
        return result
    }

    /**
     * The same lookup for the Java screens, which name the type by its Kotlin class
     * (getInstance(Reflection.getOrCreateKotlinClass(X.class))); the result takes the assigned type.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any> getInstance(kotlinClass: Any): T = getInstance(erased(kotlinClass as KClass<T>))

    /**
     * Back is sent to onBackPressed; every key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button acts like back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
