/*
 * Stops the pending Firebase Performance trace when the screen it was measuring is finished, using
 * process-wide state. finishScreen tries the hot-start session's trace first. Only when that trace
 * is missing does it fall back to the cold-start session, whose trace is stopped only if its
 * factory reports preCreated. Either path tags the trace with a ScreenName attribute from
 * screenLabel, then clears the session references.
 */
package app.perf

import app.startup.ColdStartTracker
import app.startup.HotStartTracker
import com.google.firebase.perf.metrics.Trace

object ScreenTracker {
    @JvmField
    var currentScreen: ScreenType = ScreenType.UNKNOWN
    @JvmField
    internal var screenSession: ColdStartTracker? = null
    @JvmField
    internal var activeSession: HotStartTracker? = null

    // Stops the pending trace of the given screen if it is the current one.
    @JvmStatic
    fun finishScreen(screen: ScreenType) {
        // A call for any screen other than currentScreen leaves both sessions untouched, unless
        // the block below applies.
        if (currentScreen == screen) {
            val session = activeSession
            if (session != null && session.trace != null) {
                val label = screenLabel(screen)
                val sessionTrace = session.trace
                if (sessionTrace != null) {
                    val trace = sessionTrace.firebaseTrace as Trace
                    trace.putAttribute("ScreenName", label)
                    trace.stop()
                }
                session.trace = null
                activeSession = null
            } else {
                val cold = screenSession
                if (cold != null) {
                    val label = screenLabel(screen)
                    // Stopped only when its watcher saw the activity pre-created; the trace is
                    // dropped regardless.
                    if (cold.traceFactory.preCreated) {
                        val coldTrace = cold.trace
                        if (coldTrace != null) {
                            val trace = coldTrace.firebaseTrace as Trace
                            trace.putAttribute("ScreenName", label)
                            trace.stop()
                        }
                    }
                    cold.trace = null
                }
                screenSession = null
            }
        }
        // Whatever screen was passed, an UNKNOWN current screen discards both sessions without
        // stopping their traces.
        if (currentScreen == ScreenType.UNKNOWN) {
            activeSession = null
            screenSession = null
        }
    }

    @JvmStatic
    fun screenLabel(screen: ScreenType): String = when (screen) {
        ScreenType.TODAY    -> "today"
        ScreenType.ORDERS   -> "orders"
        ScreenType.PRODUCTS -> "products"
        ScreenType.DISCOUNTS -> "discounts"
        ScreenType.STORE    -> "store"
        ScreenType.UNKNOWN  -> "unknown"
    }

    enum class ScreenType { UNKNOWN, TODAY, ORDERS, PRODUCTS, DISCOUNTS, STORE }
}
