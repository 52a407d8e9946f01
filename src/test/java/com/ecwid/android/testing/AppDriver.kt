package com.ecwid.android.testing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.ecwid.android.mainscreen.EcwidActivity
import java.time.Duration
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app as a user does: starts the launcher, taps views, types text and waits for what the screen shows.
 * Activities that the app starts within itself are created in turn (the top one takes the taps, the one below pauses
 * and stops) and end once finished (the one below starts again and resumes with their result); an intent for another app (dialer, mail, browser)
 * is left for the test to read with [nextExternalIntent].
 */
object AppDriver {
    private val activities = ArrayList<ActivityController<out Activity>>()
    private val toldOnline = HashSet<Any>()
    private val startedWork = HashSet<UUID>()

    /** Starts the launcher, with [store] signed in through the launcher's own token and store id extras, or with no store. */
    fun launch(store: TestStore?): Activity {
        endAll()
        toldOnline.clear()
        runQueuedWork()
        val intent = Intent(RuntimeEnvironment.getApplication(), EcwidActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        if (store != null) intent.putExtra("token", store.token).putExtra("storeId", store.storeId)
        activities += Robolectric.buildActivity(EcwidActivity::class.java, intent).setup()
        idle()
        return topActivity()
    }

    /**
     * The test's screens end, as its process would, each from the state it is in (paused, stopped, destroyed), and the main
     * thread runs what that leaves (their view models' and collectors' work stops with them). The runner calls it at each
     * test's end, before Robolectric empties the main looper: a collector whose next step was left there would otherwise
     * hold up the app's shared flows for good (AuthManager.authResults' emit waited, and each new sign-in screen took its
     * result again and restarted the main screen: the CI run that did not end).
     */
    fun endAll() {
        activities.asReversed().forEach(::end)
        activities.clear()
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun end(controller: ActivityController<out Activity>) {
        val state = (controller.get() as? LifecycleOwner)?.lifecycle?.currentState ?: return
        runCatching {
            if (state == Lifecycle.State.RESUMED) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state != Lifecycle.State.DESTROYED) controller.destroy()
        }
    }

    /** The activity on top: the last one started in the app that is not finishing. */
    fun topActivity(): Activity {
        followStartedActivities()
        return activities.last { !it.get().isFinishing }.get()
    }

    /** Runs what the main thread has to do now and for the next [ms] of its clock, letting background work go on. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            followStartedActivities()
            endFinishedActivities()
            tellOnline()
            startQueuedWork()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits (up to [timeoutMs] of real time, the main thread running) until [condition] holds; fails with the screen's texts. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (runCatching(condition).getOrDefault(false)) return
            idle(50)
        }
        throw AssertionError("Timed out waiting for $what; the screen shows: ${texts()}")
    }

    fun waitForText(text: String, timeoutMs: Long = 15_000) = waitFor("\"$text\"", timeoutMs) { hasText(text) }

    /** The texts of the views shown in every window (activity, dialogs, sheets), the top window first. */
    fun texts(): List<String> = shownViews().mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    fun hasText(text: String): Boolean = texts().any { it.contains(text) }

    /** Whether a view with [id] shows in any window. */
    fun shows(id: Int): Boolean = shownViews().any { it.id == id }

    /** The shown view with [id], in the top-most window that has one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(id: Int): T = shownViews().firstOrNull { it.id == id } as T?
        ?: throw AssertionError("No shown view with id ${name(id)}; the screen shows: ${texts()}")

    /** Taps the view [id] once it shows and is enabled. */
    fun click(id: Int) = tap(waitForView(id))

    /** The shown view [id], waited for (up to the usual time) until it shows and is enabled, as a user waits for it. */
    fun <T : View> waitForView(id: Int): T {
        var view: T? = null
        waitFor("the view ${name(id)} shown and enabled") { view = find<T>(id); view!!.isEnabled }
        return view!!
    }

    /** Scrolls the view [id] into sight, as a user's swipe does, and taps it. */
    fun scrollAndClick(id: Int) {
        val view = waitForView<View>(id)
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        tap(view)
    }

    /** Taps the shown view whose text is [text] (or, failing that, contains it), through its nearest clickable parent, once it shows. */
    fun clickText(text: String) {
        waitForText(text)
        // The text on the screen first: a pager's page beside it (another tab of the same list) may hold it too.
        val views = shownViews().filterIsInstance<TextView>().sortedBy { !onScreen(it) }
        val view = views.firstOrNull { it.text?.toString() == text } ?: views.firstOrNull { it.text?.toString()?.contains(text) == true }
            ?: throw AssertionError("No shown text \"$text\"; the screen shows: ${texts()}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        tap(if (target.isClickable) target else view)
    }

    /**
     * Picks the menu item [id] of the shown toolbar that holds it (an action or an overflow item) once it is visible and
     * enabled, or, while no shown toolbar holds it, of the top activity once that takes it.
     */
    fun clickMenu(id: Int) {
        var toolbar: Toolbar? = null
        waitFor("the menu item ${name(id)}") {
            val holders = shownViews().filterIsInstance<Toolbar>().filter { it.menu.findItem(id) != null }
            toolbar = holders.firstOrNull { it.menu.findItem(id).let { item -> item.isVisible && item.isEnabled } }
            toolbar != null || holders.isEmpty() && shadowOf(topActivity()).clickMenuItem(id)
        }
        toolbar?.menu?.performIdentifierAction(id, 0)
        idle()
    }

    /** Types [text] into the field [id] once it shows, as the keyboard does (the field's text replaced). */
    fun type(id: Int, text: String) {
        val field = waitForView<EditText>(id)
        field.requestFocus()
        field.setText(text)
        field.setSelection(text.length)
        idle()
    }

    /**
     * Presses the device's Back key: its down and up events go to the top window (a dialog's or popup's, else the top
     * activity's), whose activity or dialog takes them in onKeyDown and onKeyUp and calls its onBackPressed.
     */
    fun pressBack() {
        val top = topActivity()
        val finishing = activities.map { it.get() }.filter { it.isFinishing }.map { it.window.decorView }
        val roots = windowRoots()
        val window = roots.drop(roots.indexOf(top.window.decorView).coerceAtLeast(0)).lastOrNull { it.isShown && it !in finishing }
            ?: top.window.decorView
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        window.dispatchKeyEvent(down)
        window.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        idle()
    }

    /** The next intent that the app started for another app (an outside activity), or null. */
    fun nextExternalIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Whether [view] has a size and its middle on the screen. */
    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.width > 0 && view.height > 0 && at[0] + view.width / 2 in 0 until view.rootView.width && at[1] + view.height / 2 in 0 until view.rootView.height
    }

    /**
     * Taps [view] as a finger does: a touch down and up at its middle, dispatched through its window, so the tap lands on
     * whatever lies on top there (the view itself, or one drawn over it).
     */
    fun tap(view: View) {
        check(view.isEnabled) { "The view ${name(view.id)} is disabled" }
        val at = IntArray(2)
        // A user waits for a view that is still coming in (a sheet rising) until its middle is on the screen.
        waitFor("the view ${name(view.id)} with a size and its middle on the screen") { onScreen(view) }
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            val event = MotionEvent.obtain(time, t, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** The device is online: Android tells each new network callback so at once, Robolectric only when asked. */
    private fun tellOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork ?: return
        shadowOf(connectivity).networkCallbacks.filter { toldOnline.add(it) }.forEach { it.onAvailable(network) }
    }

    /**
     * The app's queued work runs as WorkManager runs it on a device, through WorkManager's test scheduler: the app's own
     * set-up (its configuration, with the Koin worker factory) is kept, and its work runs on the configuration's executor.
     */
    private fun runQueuedWork() {
        val app = RuntimeEnvironment.getApplication()
        if (runCatching { WorkManagerTestInitHelper.getTestDriver(app) }.getOrNull() != null) return
        val configuration = androidx.work.impl.WorkManagerImpl.getInstance(app).configuration
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        startedWork.clear()
    }

    /** The device is online, its battery and storage not low: queued work that asks no more (charging, idle) is started. */
    private fun startQueuedWork() {
        val app = RuntimeEnvironment.getApplication()
        val driver = runCatching { WorkManagerTestInitHelper.getTestDriver(app) }.getOrNull() ?: return
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .filter { !it.constraints.requiresCharging() && !it.constraints.requiresDeviceIdle() && startedWork.add(it.id) }
            .forEach { driver.setAllConstraintsMet(it.id) }
    }

    private fun followStartedActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.peekNextStartedActivity() ?: return
            val component = intent.component ?: intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
            val type = component?.takeIf { it.packageName == RuntimeEnvironment.getApplication().packageName }
                ?.let { runCatching { Class.forName(it.className) }.getOrNull() } ?: return
            app.nextStartedActivity
            // As on a device, the screen below pauses (its navigators let go) while the new one comes up, then stops.
            val below = activities.lastOrNull { !it.get().isFinishing }?.pause()
            @Suppress("UNCHECKED_CAST")
            activities += Robolectric.buildActivity(type as Class<Activity>, intent).setup()
            below?.stop()
            // A singleTask activity (the main screen) has one instance, as on a device: an earlier one ends (its restarts
            // otherwise stacked main screens, each with its login carousel running, which kept idle() from ever ending).
            val launchMode = runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(component, 0).launchMode }.getOrNull()
            if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) activities.dropLast(1).filter { it.get().javaClass == type }.forEach { old ->
                activities.remove(old)
                end(old)
            }
        }
    }

    /** A finished top activity ends; the one below gets the result that it set (when it asked for one) and resumes. */
    private fun endFinishedActivities() {
        while (activities.size > 1 && activities.last().get().isFinishing) {
            val done = activities.removeAt(activities.size - 1)
            val below = activities.last()
            done.pause()
            if (!below.get().isFinishing) {
                // As on a device: started again, then the result, then resumed.
                below.restart()
                val result = shadowOf(done.get())
                if (result.resultCode == Activity.RESULT_OK) runCatching { shadowOf(below.get()).receiveResult(done.get().intent, Activity.RESULT_OK, result.resultIntent) }
                below.resume()
            }
            done.stop().destroy()
        }
    }

    /** The shown views of every window, the top-most window first. */
    private fun shownViews(): List<View> {
        followStartedActivities()
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windowRoots().reversed().forEach(::walk)
        return out
    }

    /** The root views of every window, in the order they were added. */
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
    }

    private fun name(id: Int): String = runCatching { RuntimeEnvironment.getApplication().resources.getResourceEntryName(id) }.getOrDefault(id.toString())
}
