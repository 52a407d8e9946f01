/*
 * These are the commands the note view model posts to the fragment: publish a saved note, or
 * report a save failure.
 */
package com.ecwid.android.features.customers.details.impl.note

import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsViewModel

sealed interface NoteEvent {
    data class SetResult(val noteResult: CustomerDetailsViewModel.NoteResult) : NoteEvent
    data object ShowSavingError : NoteEvent
}
