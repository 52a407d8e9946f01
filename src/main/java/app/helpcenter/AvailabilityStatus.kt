/*
 * Three availability states: available now, available later, or requiring an upgrade.
 */
package app.helpcenter

enum class AvailabilityStatus {
    AVAILABLE,
    AVAILABLE_LATER,
    REQUIRE_UPGRADE,
}
