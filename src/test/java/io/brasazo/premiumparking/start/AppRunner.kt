package io.brasazo.premiumparking.start

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import analytics.PreferenceStore
import io.branch.referral.Branch
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.api.room.AppDatabase
import messaging.FcmTokenStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWindowManagerImpl
import parkingserver.Account
import parkingserver.ParkingServer
import java.io.File
import java.io.PrintStream
import java.util.concurrent.TimeUnit

/**
 * Runs the app the way its host does, under Robolectric: the manifest's Application (already created
 * by Robolectric), the replacement server on loopback with the app's "server_url" preference pointing
 * at it (before anything builds the HTTP clients), an activity per start request, in the order the
 * app makes them, and real time passing frame by frame: each frame idles the main looper and draws
 * the top window (MotionLayout animates from its draws and the real clock, as on a device). An
 * activity started for a result hands it to the one that asked when it finishes.
 * When [screens] is set, every new screen is printed (activity, fragment, view tree) and drawn to
 * a PNG there.
 */
class AppRunner(private val screens: File? = null, private val out: PrintStream = System.out) {

    val app: android.app.Application = RuntimeEnvironment.getApplication()
    val server: ParkingServer = ParkingServer().start()

    /** The task, bottom to top. */
    private val task = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    /** An activity started for a result: who asked, and the intent it was asked with. */
    private val resultTo = HashMap<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()
    private var shownKey: String? = null
    private var shots = 0

    init {
        endProcess(starting = true)
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString("server_url", server.baseUrl).commit()
        screens?.let { it.deleteRecursively(); it.mkdirs() }
    }

    /** The intent the launcher sends: the app's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        ?: error("no MAIN/LAUNCHER activity in the manifest")

    /** Starts [intent]'s activity as the system would, and lets the app run [ms]. */
    fun launch(intent: Intent = launcherIntent(), ms: Long = 0): Activity {
        start(intent)
        run(ms)
        return top
    }

    /** The launcher start up to the main screen, the first launch's location step skipped as a user would. */
    fun startToMainScreen(): Activity {
        launch()
        var skipped = false
        check(run(20_000) {
            if (!skipped) view("tv_skip")?.let { it.tap(); skipped = true }
            top.javaClass.simpleName == "MainActivity"
        }) { "the main screen not reached; shown: ${describe()}" }
        // Branch opens its session again as the main screen resumes; a link opened before that request is
        // answered finds it queued, and Branch drops the link's own (one session request at a time).
        val initState = Branch::class.java.getDeclaredMethod("getInitState").apply { isAccessible = true }
        check(run(10_000) { initState.invoke(Branch.getInstance()).toString() == "INITIALISED" }) { "Branch's session not opened" }
        return top
    }

    val top: Activity get() = task.last().get()

    /** The activities of the task, bottom to top, the finished ones left out. */
    val activities: List<Activity> get() = task.map { it.get() }

    /** Lets the app run up to [ms] of real time, until [done] holds; answers whether it did. */
    fun run(ms: Long, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(FRAME_MS)
            ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS)
            followStarts()
            if (task.isNotEmpty()) {
                draw()
                report()
            }
            if (done()) return true
        } while (System.currentTimeMillis() < end)
        return false
    }

    /** A location's link as a user opens it (over the app, or starting it), up to the location's screen. */
    fun openLocation(id: Int): LocationActivity {
        val link = Uri.parse("https://premiumparking.app.link/l?feature=location_details&location_id=$id")
        launch(Intent(Intent.ACTION_VIEW, link).setComponent(launcherIntent().component))
        return runUntilShown(LocationActivity::class.java, 20_000)
    }

    /** Signs [account] in as the app keeps a sign-in (its tokens in the preferences); [launched]: past the first launch. */
    fun signIn(account: Account, launched: Boolean = false) {
        val (access, refresh) = server.store.issueTokens(account)
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("access_token", access).putString("refresh_token", refresh)
            .apply { if (launched) putBoolean("first_launch", false) }.commit()
    }

    /** Runs until [done] holds; else fails, the screen drawn. */
    fun await(ms: Long, done: () -> Boolean) {
        if (!run(ms, done)) snapshot("failed").also { throw AssertionError("not reached in $ms ms; shown: ${describe()}") }
    }

    /** The dialog fragment tagged [tag], once shown (from the top activity or any of its fragments). */
    fun awaitDialog(tag: String): DialogFragment {
        var dialog: DialogFragment? = null
        await(5_000) {
            fun find(manager: FragmentManager): DialogFragment? = manager.findFragmentByTag(tag) as? DialogFragment
                ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
            dialog = find((top as FragmentActivity).supportFragmentManager)
            dialog?.dialog?.isShowing == true
        }
        return dialog!!
    }

    /**
     * The top screen re-created with its dialog [tag] open, as turning the device does; the dialog's window is put
     * back over the screen's, where the system stacks it (Robolectric adds the re-created screen's window last).
     */
    fun turn(tag: String): Dialog {
        val shown = top
        shown.recreate()
        await(5_000) { top !== shown }
        val window = awaitDialog(tag).dialog!!.window!!
        top.windowManager.apply { removeViewImmediate(window.decorView); addView(window.decorView, window.attributes) }
        return awaitDialog(tag).dialog!!
    }

    /** Runs until the top activity is a [cls] (or [ms] passes) and answers it. */
    fun <A : Activity> runUntilShown(cls: Class<A>, ms: Long = 10_000): A {
        check(run(ms) { cls.isInstance(top) }) { "$cls not shown in $ms ms; shown: ${describe()}" }
        return cls.cast(top)
    }

    /**
     * What a device's process has and Robolectric leaves unset, for the app's background work: the app's
     * process name (WorkManager runs work in the default process only) and a connected, validated network
     * (the workers' constraint).
     */
    fun letWorkRun() {
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** The fragment shown in the top activity: the deepest visible one. */
    fun shownFragment(): Fragment? = (top as? FragmentActivity)?.supportFragmentManager?.let(::deepest)

    fun stop() {
        task.asReversed().forEach { close(it) }
        server.stop()
        endProcess()
    }

    // Each test makes a new App, as a process start does; what the app and its libraries hold for the
    // whole process (WorkManager, which App initializes, the Branch session, the database, the
    // preferences opened on first use) must end with the test as with a process.
    // Also at the start, after tests that left them (App.onCreate's Branch instance is then made anew).
    private fun endProcess(starting: Boolean = false) {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        Trackers.setInstance(null) // its constraint trackers (network, battery, storage), made on the app's context
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        if (starting) Branch.getAutoInstance(app)
        // (not closed: the ended app's background work may still hold it)
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        unset(PreferenceStore::class.java, "instance\$delegate") {
            PreferenceStore(App.appContext.getSharedPreferences(App.appContext.packageName + "_preferences", Context.MODE_PRIVATE))
        }
        unset(FcmTokenStore::class.java, "preferences\$delegate") {
            App.appContext.getSharedPreferences("user_state", Context.MODE_PRIVATE)
        }
    }

    /** Makes a static `by lazy` [field] of [owner] uninitialized again, computed by [init] on next use. */
    private fun unset(owner: Class<*>, field: String, init: () -> Any) {
        val lazy = owner.getDeclaredField(field).apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, init)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: error("implicit intent: $intent")
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        task.lastOrNull()?.let { it.pause().stop(); stopped += it }
        task += Robolectric.buildActivity(cls, intent).setup()
    }

    // The activities the app asked to start (startActivity / startActivities, in order), then the
    // finished ones destroyed; when the top one finished, the one under it comes back.
    private fun followStarts() {
        // Robolectric hands the started intents out newest first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // The same starts with their request codes (startActivityForResult: >= 0), oldest first.
        val requests = task.lastOrNull()?.let { c -> generateSequence { shadowOf(c.get()).nextStartedActivityForResult }.toList() }.orEmpty()
        started.asReversed().forEach { intent ->
            val caller = task.lastOrNull()
            start(intent)
            if (caller != null && requests.any { it.intent === intent && it.requestCode >= 0 }) resultTo[task.last()] = caller to intent
        }
        val finished = task.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val topFinished = task.last() in finished
        task.removeAll(finished)
        // The result of each one started for a result goes to the activity (or fragment) that asked.
        finished.forEach { done ->
            val (caller, intent) = resultTo.remove(done) ?: return@forEach
            if (caller in task) shadowOf(caller.get()).receiveResult(intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
        }
        finished.forEach { close(it) }
        if (topFinished) task.lastOrNull()?.let { it.restart().resume(); stopped -= it }
    }

    private fun close(controller: ActivityController<out Activity>) {
        if (controller !in stopped) controller.pause().stop()
        stopped -= controller
        controller.destroy()
    }

    private fun decor(): View = top.window.decorView

    private fun draw(view: View = decor()): Bitmap? {
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun describe(): String {
        val fragment = shownFragment()
        return top.javaClass.simpleName + (fragment?.let { " / " + it.javaClass.simpleName } ?: "")
    }

    /** The topmost window shown: the top activity's, or a dialog, sheet or popup over it. */
    private fun topWindow(): View = shownWindows(app).lastOrNull() ?: decor()

    // A new screen (activity, fragment, or a window over them): printed with its view tree, and drawn to a PNG.
    private fun report() {
        if (screens == null) return
        val key = describe() + topWindow().let { if (it === decor()) "" else " #" + System.identityHashCode(it) }
        if (key == shownKey) return
        shownKey = key
        snapshot(key)
    }

    /** Prints the shown screen and writes it to a PNG named after [label]. */
    fun snapshot(label: String = describe()) {
        if (screens == null) return
        val window = topWindow()
        val over = if (window === decor()) "" else " + window over it"
        out.println("== screen ${++shots}: ${describe()}$over   (task: ${activities.joinToString(" > ") { it.javaClass.simpleName }})")
        printTree(if (over.isEmpty()) top.findViewById(android.R.id.content) else window, "  ")
        val file = File(screens, "%02d-%s.png".format(shots, (label + over).replace(Regex("[^A-Za-z0-9]+"), "_").trim('_')))
        draw(window)?.let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        out.println("   -> $file")
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"" + it.toString().take(40).replace('\n', ' ') + "\"" } ?: ""
        out.println("$indent${view.javaClass.simpleName}$id$text [${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }

    private fun deepest(manager: FragmentManager): Fragment? {
        val fragment = manager.fragments.lastOrNull { it.isVisible } ?: return null
        return deepest(fragment.childFragmentManager) ?: fragment
    }

    /** The view with resource id [name] in the top activity, if shown. */
    fun view(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return if (id == 0) null else top.findViewById<View>(id)?.takeIf { it.isShown }
    }

    /** Whether a shown text view of the top activity reads [text]. */
    fun textShown(text: String): Boolean = textIn(top.window.decorView, text)

    private fun textIn(view: View, text: String): Boolean = view.isShown && when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { textIn(view.getChildAt(it), text) }
        else -> false
    }

    companion object {
        const val FRAME_MS = 40L
    }
}

/**
 * Presses this view as a person does: its scrolling parents scrolled until it is inside its window, then
 * a finger down and up at the centre of what is seen of it, sent to the window that shows it. The touch
 * goes where the window sends it; it fails (AssertionError) where a person could not press this view:
 * not shown, 0x0, outside the window, under another window, drawn over by another view, or the touch
 * taken by another view. [at]: where on the view (from its top left), if not its centre.
 */
fun View.tap(at: PointF? = null) {
    fun fail(why: String): Nothing = throw AssertionError("${name(this)} can't be pressed: $why")
    if (!isShown) fail("not shown")
    if (width == 0 || height == 0) fail("it is ${width}x$height")
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    val root = rootView
    shownWindows(context).lastOrNull()?.takeIf { it !== root }?.let { fail("the window of ${name(it)} lies over it") }
    val seen = Rect()
    if (!getGlobalVisibleRect(seen) || !seen.intersect(0, 0, root.width, root.height) || seen.isEmpty) fail("outside its window")
    val window = IntArray(2).also(::getLocationInWindow)
    val x = at?.let { window[0] + it.x } ?: seen.exactCenterX()
    val y = at?.let { window[1] + it.y } ?: seen.exactCenterY()
    if (!seen.contains(x.toInt(), y.toInt())) fail("($x, $y) is not seen")
    drawnAt(root, x, y, this)?.let { fail("${name(it)} is drawn over it") }
    val time = SystemClock.uptimeMillis()
    val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
    root.dispatchTouchEvent(down)
    val taker = touchTaker(root)
    if (taker == null || !(taker === this || isDescendant(this, taker) || isDescendant(taker, this))) {
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_CANCEL, x, y, 0))
        fail(if (taker == null) "nothing takes the touch there" else "the touch goes to ${name(taker)}")
    }
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0))
    ShadowLooper.idleMainLooper()
}

/** Types [text] into this field as a person does: touched first ([tap]), then typed in. */
fun TextView.type(text: CharSequence) {
    tap()
    setText(text)
    ShadowLooper.idleMainLooper()
}

/** The windows shown (activities', dialogs', sheets', popups'), bottom to top. */
private fun shownWindows(context: Context): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java)).views.filter { it.isShown && it.width > 0 }

private fun name(view: View): String {
    val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
    val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"" + it.toString().take(30) + "\"" } ?: ""
    return view.javaClass.simpleName + id + text
}

private fun isDescendant(ancestor: View, view: View): Boolean =
    generateSequence(view.parent) { it.parent }.any { it === ancestor }

/** The view that took the touch: each window's group hands a touch on to the child it chose (its first touch target). */
private fun touchTaker(root: View): View? {
    val target = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    var view = root
    while (view is ViewGroup) {
        val next = target.get(view) ?: return if (view === root) null else view
        view = next.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(next) as View
    }
    return view
}

/** A view drawn at [x], [y] of [root] after [view] (drawing order) that draws something there and is not within [view]. */
private fun drawnAt(root: View, x: Float, y: Float, view: View): View? {
    var passed = false
    var over: View? = null
    fun visit(v: View) {
        if (v.visibility != View.VISIBLE || v.alpha == 0f || over != null) return
        val at = Rect()
        if (!v.getGlobalVisibleRect(at) || !at.contains(x.toInt(), y.toInt())) return
        if (v === view) {
            passed = true
            return
        }
        if (passed && draws(v)) over = v
        if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt).sortedBy { it.z }.forEach(::visit)
    }
    visit(root)
    return over
}

private fun draws(v: View): Boolean {
    val background = v.background
    val paints = background != null && !(background is ColorDrawable && background.alpha == 0) &&
        !(background is RippleDrawable && (0 until background.numberOfLayers).all { background.getId(it) == android.R.id.mask })
    return paints || when (v) {
        is CompoundButton -> true
        is TextView -> v.text.isNotEmpty() || !v.hint.isNullOrEmpty()
        is ImageView -> v.drawable != null
        is ProgressBar -> true
        is ViewGroup -> false
        else -> v.javaClass != View::class.java && v.javaClass.simpleName != "Space"
    }
}
