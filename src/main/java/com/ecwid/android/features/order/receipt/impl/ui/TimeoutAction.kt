/*
 * Wraps a suspending Boolean task; invoking the wrapper just runs that task.
 */
package com.ecwid.android.features.order.receipt.impl.ui

internal class TimeoutAction(private val block: suspend () -> Boolean) {

    suspend operator fun invoke(): Boolean = block()

}
