package com.ecwid.android.utils

import android.os.Handler
import android.os.Looper

/** Runs work that must not bring the app down, and work that must run on the main thread. */
object SafeRunner {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [jobBlock]; an exception that it throws goes to [errorReporter] instead of the caller. */
    @JvmStatic
    fun run(errorReporter: (Throwable) -> Unit, jobBlock: () -> Unit) {
        try {
            jobBlock()
        } catch (error: Exception) {
            errorReporter(error)
        }
    }

    /** Runs [block] at once on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
