package productdisplay

import app.search.FeedbackEvent

/** What the product display screen is told to do once: focus an editor, open the ribbons, start the upgrade, or give feedback. */
sealed interface ProductDisplayCommand {

    object FocusProductSubtitle : ProductDisplayCommand

    object FocusRibbonName : ProductDisplayCommand

    /** Ribbons are not in the store's plan: the upgrade flow opens. */
    object UpgradeFlow : ProductDisplayCommand

    /** The ribbon picker opens. */
    object OpenRibbonsList : ProductDisplayCommand

    data class PerformFeedback(val feedback: FeedbackEvent) : ProductDisplayCommand
}
