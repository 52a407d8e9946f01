/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.ecwid.android.old.reports.view.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return function == other.functionDelegate
        return false
    }

    override fun hashCode() = function.hashCode()

}
