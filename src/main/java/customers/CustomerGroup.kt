/*
 * Models a customer group in which id 0 marks the general group. That group has no custom name,
 * and its display name comes from a localized string resource instead of the stored name.
 */
package customers

import app.di10.DomainFeature
import app.strings.StringResources

data class CustomerGroup(
        val id: Long,
        val name: String
) {
    val isGeneral: Boolean
        get() {
            return id == 0L
        }
    val customName: String?
        get() {
            return if (isGeneral) {
                null
            } else {
                name
            }
        }
    val displayName: String
        get() {
            val customName = this.customName
            return if (customName != null) {
                customName
            } else {
                DomainFeature.INSTANCE.application.getString(StringResources.customer_details_general_group)
            }
        }

    companion object {
        /**
         * DEFAULT has id 0, so it counts as general and displays the resource string, not its
         * stored "General".
         */
        @JvmStatic
        val DEFAULT = CustomerGroup(0L, "General")
    }
}
