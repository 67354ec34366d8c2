/*
 * Hosts the sign-in flow in one activity, whose fragments a Cicerone navigator swaps inside
 * container_auth. The companion launchers start it for a result under REQUEST_CODE, and their
 * extras decide the first screen. openInitScreen pushes that screen straight through the navigator
 * during onCreate. The injected NavigatorHolder holds the same navigator only between
 * onResumeFragments and onPause. The current fragment can block back presses.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.auth.ui.SignInFragment
import app.auth.ui.SignUpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace
import org.kodein.di.instance
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.databinding.ActivityAuthBinding
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import app.ui2.EnabledProvider

class AuthActivity : BaseMvpAppCompatActivity() {

    private val binding: ActivityAuthBinding by viewBinding(CreateMethod.BIND)

    private val navigatorHolder by instance<NavigatorHolder>()

    /**
     * Cicerone calls setupFragmentTransaction for each fragment transaction before committing it,
     * so the animations chosen here apply to every screen change in container_auth.
     */
    private val navigator = object : SupportAppNavigator(this, R.id.container_auth) {
        override fun setupFragmentTransaction(
            command: Command,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction
        ) {
            when {
                // Going from sign-up back to sign-in only cross-fades, and no pop animations are
                // set for it.
                currentFragment is SignUpFragment && nextFragment is SignInFragment -> {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
                else -> {
                    // All other transitions slide right-to-left going forward, and the last two
                    // resources are the pop animations played when the back stack is popped.
                    fragmentTransaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                }
            }
        }
    }

    private fun configureWindow() {
        // The status bar is made transparent so the bg_auth window background shows behind it.
        window.setBackgroundDrawableResource(R.drawable.bg_auth)
        window.statusBarColor =
            ContextCompat.getColor(this, R.color.transparent)

    }

    private fun initToolbar() {
        setSupportActionBar(binding.auth)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun openInitScreen() {
        // The flag defaults to true, so a plain openAuthActivity intent lands on CheckLoginScreen,
        // and only openAuthActivityForCreateAccount sets it to false.
        val screen = if (!intent.getBooleanExtra(ARG_NEED_CHECK_LOGIN, true)) {
            val token = intent.getStringExtra(ARG_RESET_TOKEN) ?: ""
            val email = intent.getStringExtra(ARG_EMAIL) ?: ""
            // With a non-empty token the user goes to CreatePasswordScreen. An empty or missing
            // token instead opens SignInScreen with the given email.
            if (token.isNotEmpty()) Screens.CreatePasswordScreen(email, token) else Screens.SignInScreen(
                email
            )
        } else Screens.CheckLoginScreen

        // Commands go to the navigator directly because navigatorHolder has no navigator yet
        // during onCreate.
        navigator.applyCommands(arrayOf<Command>(Replace(screen)))
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container_auth)
        // The current screen may consume the back press itself
        if (currentFragment is EnabledProvider && currentFragment.isEnabled()) return
        // This is reached only when the current fragment is not an EnabledProvider or its
        // isEnabled() is false. Default back handling then runs with a fade.
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate binds to the inflated content view, so setContentView must run
        // before initToolbar reads binding.
        setContentView(R.layout.activity_auth)
        configureWindow()
        initToolbar()
        openInitScreen()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops navigation from touching fragments while paused, and Cicerone's
        // holder keeps pending commands until a navigator is set again.
        navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // It is attached in onResumeFragments rather than onResume so that transactions run only
        // once the fragments are resumed.
        navigatorHolder.setNavigator(navigator)
    }

    companion object {

        /**
         * All three launchers use this code, so callers recognise this activity's result by it in
         * onActivityResult.
         */
        const val REQUEST_CODE = 2147

        const val RESULT_LATER = 2

        private const val ARG_NEED_CHECK_LOGIN = "need_check_login"

        private const val ARG_RESET_TOKEN = "reset_token"

        private const val ARG_EMAIL = "email"

        fun openAuthActivity(activity: Activity) {
            val animation =
                ActivityOptions.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out)
            activity.startActivityForResult(
                Intent(activity, AuthActivity::class.java),
                REQUEST_CODE,
                animation.toBundle()
            )
        }

        fun openAuthActivityForCreateAccount(activity: Activity, login: String, token: String) {
            val animation =
                ActivityOptions.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out)
            val intent = Intent(activity, AuthActivity::class.java)
            intent.putExtra(ARG_NEED_CHECK_LOGIN, false)
            intent.putExtra(ARG_RESET_TOKEN, token)
            intent.putExtra(ARG_EMAIL, login)
            activity.startActivityForResult(
                intent,
                REQUEST_CODE,
                animation.toBundle()
            )
        }

        /**
         * Because the fragment starts the activity, the result reaches the fragment's own
         * onActivityResult.
         */
        fun openAuthActivityFromFragment(fragment: Fragment) {
            val animation = ActivityOptions.makeCustomAnimation(
                fragment.activity,
                R.anim.fade_in,
                R.anim.fade_out
            )
            fragment.startActivityForResult(
                Intent(fragment.context, AuthActivity::class.java),
                REQUEST_CODE,
                animation.toBundle()
            )
        }
    }


}
