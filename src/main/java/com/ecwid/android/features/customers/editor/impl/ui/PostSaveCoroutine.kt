package com.ecwid.android.features.customers.editor.impl.ui

import kotlinx.coroutines.CoroutineScope

/** Leaving the editor with unsaved edits: the view model saves them (postSave). */
class PostSaveCoroutine(private val viewModel: CustomerEditorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postSave()
    }
}
