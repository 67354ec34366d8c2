/*
 * Shows and hides the status bar and action bar and sets the status bar color for an activity;
 * each helper that takes a nullable activity does nothing when it or its window is null.
 */
package app.util

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.fragments.LocationFragment
import moxy.MvpAppCompatFragment

fun hideSystemBars(activity: Activity?) {
    enterLowProfile(activity)
    hideActionBar(activity)
}

fun hideBarsForFragment(activity: FragmentActivity?) {
    if (activity != null) {
        // Only the first MvpAppCompatFragment in the manager is checked, and the bars hide only if
        // it is a LocationFragment.
        val fragments = activity.supportFragmentManager?.fragments?.filterIsInstance<MvpAppCompatFragment>()
        if (fragments?.firstOrNull() is LocationFragment) {
            enterLowProfile(activity)
            hideActionBar(activity)
        }
    }
}

fun hideActionBar(activity: Activity?) {
    if (activity is AppCompatActivity) {
        activity.supportActionBar?.hide()
    }
}

fun enterLowProfile(activity: Activity?) {
    // Assigning replaces every other visibility flag; FULLSCREEN hides the status bar.
    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun makeStatusBarTransparent(activity: Activity?, color: Int): Window? {
    return activity?.window?.apply {
        // The translucent flag is cleared and bar backgrounds are enabled so that the
        // statusBarColor set below is drawn.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Darkened by the default 12 lightness points.
        statusBarColor = darkenColor(color)
    }
}

fun Activity.setStatusBarColorRes(@ColorRes colorRes: Int) {
    window?.statusBarColor = getColor(colorRes)
}

fun showSystemBars(activity: Activity?) {
    exitLowProfile(activity)
    showActionBar(activity)
}

fun showActionBar(activity: Activity?) {
    if (activity is AppCompatActivity) {
        activity.supportActionBar?.show()
    }
}

fun exitLowProfile(activity: Activity?) {
    // VISIBLE is 0, so this clears all flags set by enterLowProfile.
    activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}
