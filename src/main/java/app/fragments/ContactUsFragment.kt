/*
 * Shows a contact screen with the app version, call and email buttons, and a test crash button
 * that only a fixed set of cached profile ids can see. onViewCreated creates a fresh MainScope,
 * then sets up the parent's toolbar, the version text, the click listeners and the crash button's
 * visibility, and logs an open event. The crash check reads the cached profile on the IO
 * dispatcher and sets the view back on the main thread. onDestroyView cancels that scope, which
 * stops a lookup that is still running. The toolbar's back arrow calls isEnabled, which leaves
 * through the parent's router and puts the logo icon back.
 */
package app.fragments

import analytics.AnalyticsTracker
import analytics.MessageHelper
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.brasazo.premiumparking.App
import app.ui2.EnabledProvider as BackButtonListener
import app.ui2.RouterHolder as RouterProvider
import app.parking.data.ProfileRepository
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentContactUsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines run on MainScope so the profile lookup can touch views. The scope is made anew in
 * onViewCreated and cancelled in onDestroyView.
 */
class ContactUsFragment :
    Fragment(R.layout.fragment_contact_us),
    BackButtonListener,
    CoroutineScope {
    /**
     * Set once when the fragment is constructed and replaced on each onViewCreated.
     */
    private var scope = MainScope()
    /**
     * Read through the getter on every access, so launch and cancel act on whichever scope
     * onViewCreated created last.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Binds to the view already inflated from the constructor's layout, so it is only usable
     * between onViewCreated and onDestroyView.
     */
    private val binding: FragmentContactUsBinding by viewBinding(CreateMethod.BIND)
    private var toolbar: Toolbar? = null

    /**
     * Resolved from the app's DI container through a delegate rather than at construction.
     */
    private val profileRepository: ProfileRepository by App.instance.di.instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The old scope was cancelled in onDestroyView, and a cancelled scope does not start new
        // coroutines, so a view that is created again needs a new one.
        scope = MainScope()
        initToolbar()
        showAppVersion()
        setupClickListeners()
        initCrashButton()
        AnalyticsTracker.trackSimpleEvent("OPEN_ABOUT_PP")
    }

    private fun initToolbar() {
        // The toolbar lives in the parent fragment's view. If there is no parent, or its view is
        // gone, this stays null and the block below is skipped.
        toolbar = parentFragment?.view?.findViewById(R.id.toolbar)
        toolbar?.run {
            title = resources.getString(R.string.title_contact_us)
            setNavigationIcon(R.drawable.ic_back_arrow)
            setNavigationOnClickListener {
                // Called only for its navigation side effect; the returned Boolean is dropped.
                this@ContactUsFragment.isEnabled()
            }
        }
    }

    private fun initCrashButton() {
        launch {
            // The test crash button is shown only for these profiles
            val crashProfileIds = listOf(540342, 459001, 542330, 745741)
            // A missing cached profile maps to -1, which is not in the list, so the button stays
            // hidden.
            val profileId = withContext(Dispatchers.IO) {
                profileRepository.getCachedProfile()?.profileID ?: -1
            }
            // Runs on the main thread again after withContext returns, so touching the view here
            // is allowed.
            binding.btnCrash.isVisible = crashProfileIds.contains(profileId)
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btnCall.setOnClickListener {
                onPhoneClick()
            }
            btnEmail.setOnClickListener {
                onEmailClick()
            }
            btnCrash.setOnClickListener {
                onCrashClick()
            }
        }
    }

    private fun onPhoneClick() {
        dialContactPhone()
    }

    private fun onEmailClick() {
        sendSupportEmail()
    }

    private fun onCrashClick() {
        throwTestCrash()
    }

    /**
     * The parent must implement RouterHolder, or this cast throws. After exiting, the toolbar goes
     * back to the logo icon and loses its click handler, and the method always reports true.
     */
    override fun isEnabled(): Boolean {
        (parentFragment as RouterProvider).router.exit()
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_logo_vector)
            setNavigationOnClickListener(null)
        }
        return true
    }

    private fun showAppVersion() {
        val info = context?.packageManager?.getPackageInfo(context?.packageName ?: "", 0)
        val versionCode: Long = info?.let {
            when {
                // longVersionCode exists only from API 28. Older devices use the int versionCode,
                // and a missing package info gives 1.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> it.longVersionCode
                else -> it.versionCode.toLong()
            }
        } ?: 1L
        val versionName = info?.versionName ?: "1.0"
        // The device's most preferred ABI, which is shown next to the version.
        val appBit = Build.SUPPORTED_ABIS[0]

        // Only the last seven digits of a long version code are shown
        val realVersionCode =
            if (versionCode > 10_000_000L) versionCode % 10_000_000L else versionCode

        val appVersion =
            getString(R.string.app_version, versionName, realVersionCode.toString(), appBit)
        binding.versionNumber.text = appVersion
    }

    private fun dialContactPhone() {
        val phoneNumber = getString(R.string.contact_phone)
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phoneNumber")))
    }

    private fun throwTestCrash() {
        // Thrown from a click listener on the main thread, so nothing catches it and the app
        // crashes.
        throw RuntimeException("Test Crash")
    }

    private fun sendSupportEmail() {
        val email = Intent(Intent.ACTION_SEND)
        // This MIME type limits the apps that can handle the intent to email clients.
        email.type = "message/rfc822"
        val emailAddress = "support@company.example"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        email.putExtra(Intent.EXTRA_SUBJECT, "")
        email.putExtra(Intent.EXTRA_TEXT, "")

        try {
            startActivity(email)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the send intent, so the user gets a message
            // instead of a crash.
            MessageHelper.showMessage(activity, getString(R.string.error_not_email_app))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the job of the current scope, including a crash-button lookup that has not
        // finished.
        coroutineContext.cancel()
    }

    companion object {
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }
}
