/*
 * Base for Moxy MVP screens that gets dependencies from the nearest Kodein container and sends
 * both the hardware back key and the toolbar home button to onBackPressed.
 */
package io.brasazo.premiumparking.activities.base

import android.view.KeyEvent
import android.view.MenuItem
import moxy.MvpAppCompatActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

abstract class BaseMvpAppCompatActivity : MvpAppCompatActivity(), DIAware {

    override val di: DI by closestDI()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        // Returns false even after handling back, so the key event is reported as not consumed.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
