/*
 * Hosts one navigation tab. Its child fragments are managed by a Cicerone router taken from a
 * shared registry under the tab name. The first time, when the container is empty, it opens the
 * profile screen. A custom SupportAppNavigator is attached only between onResume and onPause, so
 * navigation commands sent while paused are held by the navigator holder until resume. isEnabled
 * checks the current child and may make the activity's router exit.
 */
package app.fragments

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.Screens

import analytics.NavigationHolderRegistry
import org.kodein.di.instance
import app.base.BaseFragment
import app.ui2.EnabledProvider
import app.ui2.RouterHolder as RouterProvider

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

class TabContainerFragment : BaseFragment(R.layout.fragment_tab_container),
    RouterProvider,
    EnabledProvider {

    /**
     * Created on first use, in the first onResume, and reused afterwards; it keeps the activity it
     * had at that time.
     */
    private val navigatorFactory by lazy {
        TabNavigator(
            this,
            activity,
            childFragmentManager
        )
    }

    private val ciceroneHolder by instance<NavigationHolderRegistry>()

    /**
     * Looked up in the registry on every access, so the same tab name always reaches the same
     * registered Cicerone instance.
     */
    private val cicerone: Cicerone<Router>
        get() = ciceroneHolder.getNavigatorHolder(tabName)

    /**
     * An empty name is used when the argument is missing, for example when the fragment was built
     * without newInstance.
     */
    private val tabName: String
        get() = arguments?.getString(ARG_TAB_NAME).orEmpty()

    override val router: Router get() {
        return cicerone.router
    }

    private val navigatorHolder: Navigator
        get() = navigatorFactory

    /**
     * Checking the container first means a child fragment restored after recreation is kept, not
     * stacked under a second profile screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (childFragmentManager.findFragmentById(R.id.container_tab) == null) {
            cicerone.router.navigateTo(Screens.ProfileScreen)
        }
    }

    /**
     * Attaching here runs any commands buffered while paused, including the first navigateTo from
     * onActivityCreated.
     */
    override fun onResume() {
        super.onResume()
        cicerone.navigatorHolder.setNavigator(navigatorHolder)
    }

    override fun onPause() {
        super.onPause()
        cicerone.navigatorHolder.removeNavigator()
    }

    /**
     * Returns true in every case; the real result is whether the activity's router was told to
     * exit.
     */
    override fun isEnabled(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.container_tab)

        // The current child's isEnabled runs only when the child implements EnabledProvider, so
        // its side effects happen only then. A missing child or any other kind of child also leads
        // to exit. The cast throws if the host activity is not a RouterHolder.
        if (currentFragment !is EnabledProvider || !currentFragment.isEnabled()) {
            (activity as RouterProvider).router.exit()
        }

        return true
    }

    private class TabNavigator(
        private val fragment: TabContainerFragment,
        activity: FragmentActivity?,
        fragmentManager: FragmentManager
    ) : SupportAppNavigator(activity, fragmentManager, R.id.container_tab) {

        /**
         * The four animations are enter, exit, pop-enter and pop-exit. Opening MyProfileFragment
         * fades, while every other screen slides in from the right. Going back always slides in
         * from the left.
         */
        override fun setupFragmentTransaction(
            command: Command,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction
        ) {
            if (nextFragment is MyProfileFragment) {
                fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out,
                    R.anim.enter_from_left, R.anim.exit_to_right
                )
            } else {
                fragmentTransaction.setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
                )
            }
        }

        /**
         * Activities started through this navigator use the same right-to-left slide as forward
         * fragment transitions.
         */
        override fun createStartActivityOptions(command: Command, activityIntent: Intent): Bundle {
            return ActivityOptions.makeCustomAnimation(
                fragment.activity,
                R.anim.enter_from_right, R.anim.exit_to_left
            ).toBundle()
        }
    }

    companion object {

        private const val ARG_TAB_NAME = "ArgTabName"

        /**
         * Tab name stored in the arguments, so it survives recreation of the fragment.
         */
        fun newInstance(tabName: String): TabContainerFragment {
            return TabContainerFragment().apply {
                arguments = Bundle().apply { putString(ARG_TAB_NAME, tabName) }
            }
        }
    }
}
