/*
 * Lists four feedback events: confirm, reject, effect click and long press.
 */
package app.search

enum class FeedbackEvent {
    CONFIRM,
    REJECT,
    EFFECT_CLICK,
    LONG_PRESS
}
