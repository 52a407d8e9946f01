/*
 * Adapts a ThumbnailStateUpdater into a LiveData Observer of any value, calling it with each
 * change. Equality and hash code come from the updater, so the observer matches any
 * FunctionAdapter observer that delegates to the same updater.
 */
package com.ecwid.android.old.reports.view.thumbnail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.reports.pager.ThumbnailStateUpdater

class ThumbnailFunctionObserver(private val function: ThumbnailStateUpdater) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return function == other.functionDelegate
        return false
    }

    override fun hashCode() = function.hashCode()

}
