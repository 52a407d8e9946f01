/*
 * Suspends for the given number of milliseconds, converted from the Double with toLong, then sets
 * the target state to zero.
 */
package app.animation4

import androidx.compose.runtime.MutableState as MutableValue

suspend fun delayedReset(delay: Double, target: MutableValue<Int>) {
    kotlinx.coroutines.delay(delay.toLong())
    target.value = 0
}
