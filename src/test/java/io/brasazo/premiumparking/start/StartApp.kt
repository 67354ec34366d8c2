package io.brasazo.premiumparking.start

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -B -q -o test -Dtest=StartApp` (not one of the tests: surefire
 * runs it only when named). Starts the app from its launcher intent with the replacement server,
 * lets it run to the main screen (skipping the first launch's location step, as a user would), opens
 * each tab, and prints every screen it reaches (activity, fragment, view tree) with a PNG of it in
 * target/screens/. `-Dstart.link=<url>` starts it from that deep link instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun start() {
        val runner = AppRunner(File("target/screens"))
        try {
            val launcher = runner.launcherIntent()
            val link = System.getProperty("start.link")
            runner.launch(if (link == null) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launcher.component))
            var skipped = false
            runner.run(20_000) {
                if (!skipped) runner.view("tv_skip")?.let { it.tap(); skipped = true }
                runner.view("bottom_navigation") != null
            }
            val tabs = runner.view("bottom_navigation") as? BottomNavigationView ?: return println("no main screen: ${runner.describe()}")
            for (i in 0 until tabs.menu.size()) {
                val item = tabs.menu.getItem(i)
                println("-- tab \"${item.title}\"")
                tabs.findViewById<View>(item.itemId).tap()
                runner.run(1_500)
            }
        } finally {
            runner.stop()
        }
    }
}
