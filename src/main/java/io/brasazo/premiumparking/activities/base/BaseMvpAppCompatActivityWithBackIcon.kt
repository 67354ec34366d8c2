package io.brasazo.premiumparking.activities.base

import android.os.Bundle
import io.brasazo.premiumparking.R

/**
 * A Moxy screen whose action bar shows the back arrow; the arrow acts as back (see
 * BaseMvpAppCompatActivity.onOptionsItemSelected). It is set after the subclass's onCreate, so a
 * toolbar the subclass installs there gets it too.
 */
abstract class BaseMvpAppCompatActivityWithBackIcon : BaseMvpAppCompatActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }
}
