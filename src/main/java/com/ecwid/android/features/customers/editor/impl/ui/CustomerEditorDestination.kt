/*
 * Lists where the customer editor can open: a creator flag, or an editor for a customer by id.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.contacts.Customer

sealed interface CustomerEditorDestination {
    data class Creator(val isForResult: Boolean = false) : CustomerEditorDestination
    data class Editor(val customerId: Long, val customer: Customer?) : CustomerEditorDestination
}
