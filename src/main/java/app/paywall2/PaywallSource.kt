package app.paywall2

/**
 * Lists the two origins a paywall can come from: the regular paywall and the end of a trial.
 */
enum class PaywallSource {
    PAYWALL,
    TRIAL_END,
}
