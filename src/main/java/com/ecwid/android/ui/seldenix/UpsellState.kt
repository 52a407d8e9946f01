package com.ecwid.android.ui.seldenix

/**
 * One-off effects handled by UpsellFragment.handleEffect, not rendered state.
 */
sealed class UpsellState {

    data class OpenFeatureArticle(val articleUrl: String) : UpsellState()

}
