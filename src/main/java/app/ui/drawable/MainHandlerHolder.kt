package app.ui.drawable

import android.os.Handler
import android.os.Looper

/**
 * [Handler] for the main looper, created on first use.
 */
object MainHandlerHolder {
    /**
     * NONE mode does no locking, so first access should come from one thread.
     */
    val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
