package upgrade

/** The events that the upgrade dialogs post on the event bus once the plan allows the feature they were opened for. */
object UpgradeDialogs {

    /** The plan now allows private notes on orders. */
    class PrivateNoteUpgraded
}
