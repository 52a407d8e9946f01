package paywall

/** Which paywall the paywall screen shows: the general one, or the one at the end of the trial. */
enum class PaywallType {
    PAYWALL,
    TRIAL_END,
}
