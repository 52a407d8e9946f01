package upgrade

/** Posted when an upgrade that a feature's upsell started has completed, for the features tracked on their own. */
sealed class UpgradeTrackingEvent {
    object InstagramShopping : UpgradeTrackingEvent()
    object OrderPrivateNote : UpgradeTrackingEvent()
}
