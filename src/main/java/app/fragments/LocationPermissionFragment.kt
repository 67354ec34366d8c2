/*
 * Asks for fine location on first launch. Whether the user allows or skips, the result is logged
 * as an analytics event, the first-launch flag is cleared and the listener is told to move on.
 * Allow opens the system permission dialog, and the step after it runs once the result comes back,
 * whether it was granted or denied. The listener is set from outside with setListener; if none is
 * set, the flag is still cleared and nothing else happens.
 */
package app.fragments

import analytics.AnalyticsTracker
import analytics.PreferenceStore
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentPermissionLocationBinding
import moxy.MvpAppCompatFragment

class LocationPermissionFragment : MvpAppCompatFragment(R.layout.fragment_permission_location) {

    private val binding: FragmentPermissionLocationBinding by viewBinding(CreateMethod.BIND)

    private var listener: OnPermissionSetListener? = null

    private fun onPermissionResult(granted: Boolean) {
        // The event name records whether the system dialog granted or denied the permission.
        val action = if (granted) {
            "USE_MY_LOCATION_ALLOWED"
        } else {
            "USE_MY_LOCATION_DENIED"
        }
        AnalyticsTracker.trackSimpleEvent(action)
        navigateToNextScreen()
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it is started, as the activity result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    private fun navigateToNextScreen() {
        // Cleared on every path, granted, denied or skipped, so later launches can tell the flow
        // is done.
        PreferenceStore.getInstance().isFirstLaunch = false
        listener?.onPermissionSet()
    }

    private fun onAllowClick() {
        requestLocationPermission()
    }

    private fun onSkipClick() {
        AnalyticsTracker.trackSimpleEvent("USE_MY_LOCATION_SKIP")
        navigateToNextScreen()
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * The listener can be replaced or cleared with null at any time; only the one set when
     * navigation happens is called.
     */
    fun setListener(listener: OnPermissionSetListener?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackSimpleEvent("OPEN_USE_MY_LOCATION")
        binding.btnUseLocation.setOnClickListener {
            onAllowClick()
        }
        binding.tvSkip.setOnClickListener {
            onSkipClick()
        }
    }

    interface OnPermissionSetListener {
        fun onPermissionSet()
    }

    companion object {
        fun newInstance(): LocationPermissionFragment {
            return LocationPermissionFragment()
        }
    }
}
