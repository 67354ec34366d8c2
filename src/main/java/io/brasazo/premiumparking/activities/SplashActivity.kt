/*
 * Runs the splash screen: it reads push-notification extras into a shared SplashModel, passes
 * Branch referral parameters to SplashPresenter, and carries out whichever NavigationView route
 * the presenter picks. Most routes start one activity or a back stack of activities and then
 * finish the splash. MotionLayout transitions decide when the flow continues. initDefaultStart
 * reports to the presenter when the splash animation ends. The permission route waits for its
 * crossing animation, then shows LocationPermissionFragment, whose callback sends the presenter to
 * auth or main. A result for request code 2147 resumes the flow after sign-in.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.kodein.di.instance
import app.events.SignInOrSignUpEvent
import app.fragments.LocationPermissionFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.databinding.ActivitySplashBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SplashPresenter
import io.brasazo.premiumparking.workers.EmailVerifyWorker
import io.branch.referral.Branch
import app.parking.SplashModel
import app.mvp.provideMoxyPresenter
import app.notifications.PushEventType
import analytics.AnalyticsTracker
import analytics.BackStackIntents
import analytics.LaunchTracker
import analytics.LauncherChecker
import analytics.PreferenceStore
import app.parking.view.NavigationView

class SplashActivity : BaseMvpAppCompatActivity(), NavigationView,
    LocationPermissionFragment.OnPermissionSetListener {

    companion object {
        private const val EXTRA_ITEM_ID = "item_id"
        private const val EXTRA_ORDER_NUMBER = "order_number"
        private const val EXTRA_PUSH_TYPE = "push_type"

        /**
         * The presenter factory reads these extras back. A missing id or order number becomes 0,
         * and a missing push type becomes null.
         */
        fun createIntent(context: Context, itemId: Long, orderNumber: Int, pushType: PushEventType): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                putExtra(EXTRA_ITEM_ID, itemId)
                putExtra(EXTRA_ORDER_NUMBER, orderNumber)
                putExtra(EXTRA_PUSH_TYPE, pushType)
            }
        }
    }

    /**
     * Fills the injected SplashModel from the launching intent when the presenter is created. The
     * safe cast leaves sessionData null if the extra is absent or is not a PushEventType.
     */
    private val presenter: SplashPresenter by provideMoxyPresenter {
        val model: SplashModel by instance()
        model.parkingTimeId = intent.getLongExtra(EXTRA_ITEM_ID, 0)
        model.zoneId = intent.getIntExtra(EXTRA_ORDER_NUMBER, 0)
        model.sessionData = intent.getSerializableExtra(EXTRA_PUSH_TYPE) as? PushEventType
        model
    }

    /**
     * CreateMethod.BIND binds to the view already set by setContentView in onCreate rather than
     * inflating a new one.
     */
    private val binding by viewBinding(ActivitySplashBinding::class.java, CreateMethod.BIND)

    override fun navigateToLocationScreen(zoneId: Int) {
        startActivities(
            BackStackIntents.createLocationStack(this, zoneId)
        )
        finish()
    }

    override fun navigateToPermissionScreen() {
        // Plays the trans_crossing transition. The fragment opens only when the completed state is
        // scene_splash_out_end, and any other completed state is ignored.
        with(binding.motionLayout) {
            setTransition(R.id.trans_crossing)
            transitionToEnd()
            addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    if (currentId == R.id.scene_splash_out_end) openPermissionScreen()
                }
            })
        }
    }

    override fun navigateToMainScreenForFetchProduct(zoneId: Int) {
        val intent = MainActivity.createIntentForFetchProduct(this, zoneId)
        startActivity(intent)
        finish()
    }

    /**
     * Unlike most routes, this one does not finish the splash, so the splash stays below the auth
     * screen.
     */
    override fun navigateToAuthScreen(login: String, passwordToken: String) {
        AuthActivity.openAuthActivityForCreateAccount(this, login, passwordToken)
    }

    override fun navigateToMainScreen() {
        // Bundles fade-in and fade-out animations for the switch to MainActivity.
        val animation = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle()
        startActivity(MainActivity.createIntent(this, false), animation)
        finish()
    }

    override fun navigateToConfirmVehiclesScreen(zoneId: Int) {
        val confirmVehiclesIntent = ConfirmProductVehicleActivity.createIntent(this, zoneId)
        startActivities(createTargetIntents(confirmVehiclesIntent))
        finish()
    }

    /**
     * Only enqueues background email verification with the token. Nothing is shown, and the splash
     * stays open.
     */
    override fun navigateToVerifyEmail(token: String) {
        EmailVerifyWorker.enqueue(this, token)
    }

    override fun navigateToStopwatch(zoneId: Int) {
        val sessionIntent = ParkingStopwatchActivity.createIntent(this, zoneId)
        // The splash finishes after starting the stack, so it does not stay in the task.
        startActivities(createTargetIntents(sessionIntent))
        finish()
    }

    override fun navigateToLocationScreenActivateProduct(zoneId: Int, itemGroupId: Int) {
        val locationIntent = LocationActivity.createIntentForActivateGroupSub(this, zoneId, itemGroupId)
        startActivities(createTargetIntents(locationIntent))
        finish()
    }

    override fun navigateToLocationScreen(itemId: Long, zoneId: Int, orderNumber: Int) {
        startActivities(
            BackStackIntents.createPushLocationStack(this, itemId, zoneId, orderNumber)
        )
        finish()
    }

    override fun navigateToReceiptScreen(itemId: Long, zoneId: Int) {
        startActivities(
            BackStackIntents.createReceiptStack(this, zoneId)
        )
        finish()
    }

    override fun navigateToSubReceiptScreen(productId: Long) {
        startActivities(
            BackStackIntents.createSubscriptionStack(this, productId)
        )
        finish()
    }

    /**
     * Holds the presenter back until the splash animation reaches scene_splash_end, and only then
     * calls markResumed.
     */
    override fun initDefaultStart() {
        with(binding.motionLayout) {
            addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    if (currentId == R.id.scene_splash_end) {
                        presenter.markResumed()
                    }
                }
            })
        }
    }

    /**
     * A launch the checker flags as from the launcher finishes at once and never sets the layout.
     * The Branch session below starts in both cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (LauncherChecker.isLaunchedFromLauncher(this)) {
            finish()
        } else {
            setContentView(R.layout.activity_splash)
        }

        // Branch returns the referral parameters, or an error, through this callback; the intent's
        // data URI is passed along with them.
        Branch.getInstance().initSession({ referringParams, error ->
            presenter.handleBranchParams(referringParams, error)
        }, intent.data, this)
    }

    /**
     * Replaces the stored intent so later getIntent calls see the newest one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Sets the listener on every attach, including when the fragment manager restores the fragment
     * after recreation, so onPermissionSet still reaches this activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super<BaseMvpAppCompatActivity>.onAttachFragment(fragment)
        if (fragment is LocationPermissionFragment) fragment.setListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On RESULT_OK the sign-in event is posted before navigation with haveSessions true.
        // RESULT_CANCELED navigates with haveSessions false. Any other result code does nothing.
        if (requestCode == 2147) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Events.post(SignInOrSignUpEvent())
                    presenter.navigateAfterLocationCheck(haveSessions = true)
                }
                Activity.RESULT_CANCELED -> {
                    presenter.navigateAfterLocationCheck(haveSessions = false)
                }
            }
        }
    }

    /**
     * Called by LocationPermissionFragment once the permission choice is made.
     */
    override fun onPermissionSet() {
        presenter.navigateToAuthOrMain()
    }

    /**
     * Records the launch and resets per-session preferences: nearest market off and
     * first-time-in-session on. It then reports the last stored market name to analytics.
     */
    override fun appIsLaunch() {
        LaunchTracker.recordLaunch(this)
        val store = PreferenceStore.getInstance()
        store.isNearestMarketEnabled = false
        store.isFirstTimeInSession = true
        AnalyticsTracker.setLaunchMarketName(store.lastMarketName)
    }

    /**
     * Adds the fragment on top of the splash content in the container instead of replacing it,
     * sliding in from the right.
     */
    private fun openPermissionScreen() {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            add(R.id.container, LocationPermissionFragment.newInstance())
            commit()
        }
    }

    // Puts MainActivity below the target screen in the back stack.
    private fun createTargetIntents(targetIntent: Intent): Array<Intent> {
        return arrayOf(Intent(this, MainActivity::class.java), targetIntent)
    }
}
