package com.ecwid.android.ui.seldenix

/**
 * One-off effects handled by SeldenixFragment.handleEffect, not rendered state.
 */
sealed class SeldenixState {

    data class OpenFeatureArticle(val articleUrl: String) : SeldenixState()

}
