/*
 * Lists the one-off effects that the add-video view model posts for the screen to act on.
 */
package app.product.video

import app.search.FeedbackEvent

/**
 * The object effects carry no data. Only the last three carry a value: a package name, an article
 * URL or a haptic event.
 */
sealed interface AddProductVideoEffect {
    object CloseScreen : AddProductVideoEffect
    object ShowSuccess : AddProductVideoEffect
    object ConfirmDiscard : AddProductVideoEffect
    object ShowRetry : AddProductVideoEffect
    object ShowError : AddProductVideoEffect
    data class OpenExternalApp(val appPackage: String) : AddProductVideoEffect
    data class OpenHelpCenterArticle(val articleUrl: String) : AddProductVideoEffect
    data class PerformHaptic(val haptic: FeedbackEvent) : AddProductVideoEffect
}
