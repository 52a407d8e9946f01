/*
 * Completed-upgrade event; by default it keeps the screen open and carries no source name.
 */
package upgrade

data class UpgradeCompleteEvent(
    val closeScreen: Boolean = false,
    val sourceUtmSystemName: String? = null,
)
