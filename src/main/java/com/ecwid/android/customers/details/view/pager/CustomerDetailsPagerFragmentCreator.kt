/*
 * Each call creates a new CustomerDetailsPagerFragment with no arguments set.
 */
package com.ecwid.android.customers.details.view.pager

internal object CustomerDetailsPagerFragmentCreator : () -> CustomerDetailsPagerFragment {

    override fun invoke(): CustomerDetailsPagerFragment {
        return CustomerDetailsPagerFragment()
    }
}
