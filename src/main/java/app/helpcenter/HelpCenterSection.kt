package app.helpcenter

/** The sections of the help center screen that its rows open. */
enum class HelpCenterSection {
    VIEW_RECEIPTS,
    PLANS_AND_FEATURES,
    VIDEO_GUIDES,
    SEARCH,
    FREEZE_SUBSCRIPTION,
}
