/*
 * Wraps the fragment's setupLayout call as a no-argument function for callers.
 */
package app.accounts.list

import com.ecwid.android.multiaccount.list.MultipleAccountListFragment

internal class MultipleAccountListFunctionRef(private val receiver: MultipleAccountListFragment) : () -> Unit {

    override fun invoke() { receiver.setupLayout() }
}
