package com.ecwid.android.features.multilingual.text.viewmodel

import app.api.AnalyticsTracker
import app.locale.FeedbackAction
import app.locale.MultilingualEntity
import app.search.FeedbackEvent
import kotlinx.coroutines.CoroutineScope

/** Runs a save of the multilingual text editor and tells the screen how it went. */
class SaveEditorBlock(
    private val viewModel: MultilingualEntity,
    private val request: SaveEditorRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.save(request.primary, request.secondary, request.state)
        viewModel.postCommand(
            if (result.isSuccess) FeedbackAction.PerformFeedback(FeedbackEvent.CONFIRM) else FeedbackAction.Retry.INSTANCE
        )
        // A name being created goes back to its creation screen: the editor closes once the name is handed on.
        if (result.isSuccess && request.isNameCreation) AnalyticsTracker.onEditorClosed()
    }
}
