/*
 * Shared store helpers: a logger, a Handler posting to the main looper, and a Consumer forwarding
 * errors to a lambda.
 */
package mvi

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.functions.Consumer
import logging.LoggerFactory

object MviConstants {
    val logger = LoggerFactory.create("MviAsync")
    val mainHandler = Handler(Looper.getMainLooper())

    class ErrorConsumer(
        private val function: (Throwable) -> Unit
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            function.invoke(t)
        }
    }
}
