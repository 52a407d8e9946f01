package editor

/** The one-off instructions of the category creation screen's view model to its screen. */
sealed class DescriptionEditorCommand {
    /** The store's plan allows no more categories: the upgrade is offered. */
    object UpgradeRequired : DescriptionEditorCommand()

    /** The category could not be sent: there is no network. */
    object NetworkAbsent : DescriptionEditorCommand()

    /** Shows [message] on the screen's card. */
    data class ShowMessage(val message: String) : DescriptionEditorCommand()
}
