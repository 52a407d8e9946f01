package app.productattributes

import app.search.FeedbackEvent

/** What the product attributes view model tells its screen to do once. */
sealed class ProductAttributesCommand {
    object SavingStarted : ProductAttributesCommand()
    object HideSaveProgress : ProductAttributesCommand()
    object SaveFailed : ProductAttributesCommand()
    data class ShowFeedback(val event: FeedbackEvent) : ProductAttributesCommand()
    object DialogConfirmed : ProductAttributesCommand()
    object Close : ProductAttributesCommand()
    object ShowEditorAndFocus : ProductAttributesCommand()
    object ShowEditor : ProductAttributesCommand()
    object HideEditor : ProductAttributesCommand()
    object NetworkAbsent : ProductAttributesCommand()
    object ConfirmDiscard : ProductAttributesCommand()
    data class ShowSnackbar(val message: String) : ProductAttributesCommand()
    /** A value changed where the store has no multilingual codes; the screen may warn (it ignores it now). */
    object Warning : ProductAttributesCommand()

    companion object {
        /** The discard question ([ConfirmDiscard]) under the name that the screen's Back posts it by. */
        @JvmField
        val ShowDiscardDialog = ConfirmDiscard
    }
}
