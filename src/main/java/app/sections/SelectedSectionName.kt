package app.sections

/**
 * Returns the active section name while a section switch is pending,
 * otherwise null
 */
class SelectedSectionName(private val owner: SectionSwitcher) : () -> String? {
    override fun invoke(): String? {
        return if (owner.pendingSwitch) {
            // Gives the enum constant name, such as "ORDERS", not a display label.
            owner.activeSectionStore.getActiveSection().name
        } else {
            null
        }
    }
}
