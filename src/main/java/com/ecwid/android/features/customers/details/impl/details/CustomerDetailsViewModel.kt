/*
 * An activity-shared result channel carrying a customer id, which may be null, and the saved note.
 */
package com.ecwid.android.features.customers.details.impl.details

import sharedresult.ResultViewModel

class CustomerDetailsViewModel : ResultViewModel<CustomerDetailsViewModel.NoteResult>() {

    data class NoteResult(val customerId: Long?, val note: String)

}
