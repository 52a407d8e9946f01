package app.editor.state

/** What the variation details view model (DescriptionService) asks its screen to do once. */
sealed interface VariationDetailsCommand {
    data object PickImage : VariationDetailsCommand
    data object ShowDiscardChangesDialog : VariationDetailsCommand
    data object ShowDeleteDialog : VariationDetailsCommand
    data object ShowError : VariationDetailsCommand
    data object Close : VariationDetailsCommand
    data object FocusPrice : VariationDetailsCommand
    data object FocusSku : VariationDetailsCommand

    /** Saving a stock of which [preordersCount] items are preordered: the screen asks to confirm. */
    data class ShowPreorderStockWarning(val preordersCount: Long) : VariationDetailsCommand
}
