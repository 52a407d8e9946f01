/*
 * Wraps a Unit lambda as a Callable so RxJava's fromCallable can run it.
 */
package mvi

import java.util.concurrent.Callable

class UnitCallable(private val block: () -> Unit): Callable<Unit> {
    override fun call() {
        block()
    }
}
