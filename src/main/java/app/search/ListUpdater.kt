package app.search

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.window.KeyboardUtils

/**
 * Hands a list screen's search text to [onUpdate] once typing pauses for [DELAY_MILLIS]; a newer text replaces a
 * pending one. Nothing is delivered after the fragment is destroyed.
 */
class ListUpdater(
    val fragment: Fragment,
    val onUpdate: (String) -> Unit,
) : DefaultLifecycleObserver {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null
    private var registered = true

    /** The last text handed on (or waiting to be). */
    var query: String = ""
        private set

    init {
        fragment.lifecycle.addObserver(this)
    }

    /** Hands [text] on after the delay, replacing a text still waiting. */
    fun requestUpdate(text: String) {
        query = text
        cancel()
        if (!registered) return
        val runnable = Runnable {
            pending = null
            onUpdate(text)
        }
        pending = runnable
        handler.postDelayed(runnable, DELAY_MILLIS)
    }

    /** Hands the last text on again, at once. */
    fun refresh() {
        cancel()
        if (registered) onUpdate(query)
    }

    /** Drops any waiting text and hands on an empty search. */
    fun clear() {
        cancel()
        query = ""
        if (registered) onUpdate(query)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(fragment)
    }

    /** Drops a waiting text without handing it on. */
    fun cancel() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }

    /** Stops handing texts on, for good. */
    fun unregister() {
        cancel()
        registered = false
        fragment.lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregister()
    }

    companion object {
        const val DELAY_MILLIS = 300L

        @JvmStatic
        fun clear(updater: ListUpdater) = updater.clear()

        @JvmStatic
        fun refresh(updater: ListUpdater) = updater.refresh()

        @JvmStatic
        fun update(updater: ListUpdater) = updater.refresh()

        @JvmStatic
        fun release(updater: ListUpdater) = updater.cancel()

        @JvmStatic
        fun unregister(updater: ListUpdater) = updater.unregister()
    }
}
