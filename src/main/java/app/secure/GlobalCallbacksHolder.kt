package app.secure

import az.AppStartupTracer
import az.CacheRecreateTracer

/**
 * Holds the app-wide lifecycle tracers that the performance monitoring registers at start-up, and whether the app
 * is in its signed-in part: the main sections turn it on, the sign-in screen turns it off.
 */
class GlobalCallbacksHolder {

    companion object {
        /** The tracer of the app's start-up, set once when the app process starts. */
        @JvmField
        var GlobalCallbacks: AppStartupTracer? = null

        /** The tracer of activities recreated from saved state, set with [GlobalCallbacks]. */
        @JvmField
        var RecreateCallbacks: CacheRecreateTracer? = null

        @JvmStatic
        var isEnabled: Boolean = false

        @JvmStatic
        fun setSecure(secure: Boolean) {
            isEnabled = secure
        }
    }
}
