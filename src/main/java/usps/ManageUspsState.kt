/*
 * Immutable state of the USPS management screen: a processing counter, the company address, the
 * chosen method with its name and enabled flag, the method list and a duplicate-name flag. Changes
 * go through copy. The address helpers turn the Location into pairs of a value and a string
 * resource id.
 */
package usps

import app.di10.AppResources
import app.merchant.ShippingOption2
import com.ecwid.android.data.address.objects.Location
import resources.StringResources

data class ManageUspsState(
    val processing: Int = 0,
    val companyAddress: Location? = null,
    val uspsShippingMethod: ShippingOption2? = null,
    val shippingMethodName: String = AppResources.context.getString(StringResources.shipping_wizard_manage_usps_default_shipping_method_name),
    val shippingMethodEnabled: Boolean = true,
    val shippingMethods: List<ShippingOption2> = emptyList(),
    val nameAlreadyExistsError: Boolean = false,
) {

    /**
     * Clamped at zero, so decrementing 0 gives 0, not -1.
     */
    fun withDecrementedProcessing() = copy(processing = maxOf(this.processing - 1, 0))

    fun getAddressLines(): List<String?> =
        getAddressFields().map { it.first }

    /**
     * A null address gives an empty list, so the lines are empty and isAddressBlank returns true.
     */
    fun getAddressFields(): List<Pair<String?, Int>> {
        val address = companyAddress ?: return emptyList()
        val fields = mutableListOf(
            address.street to StringResources.shipping_wizard_manage_usps_set_address_address_field,
            address.city to StringResources.shipping_wizard_manage_usps_set_address_city_field,
            address.postalCode to StringResources.shipping_wizard_manage_usps_set_address_postal_code_field
        )
        // With regions, the region goes in at index 2, giving street, city, region, postal code.
        // Without regions there are three fields.
        if (address.getRegionType() != Location.RegionType.WITHOUT_REGIONS) {
            fields.add(2, address.getRegionDisplayName() to StringResources.shipping_wizard_manage_usps_set_address_region_field)
        }
        return fields
    }

    // True when no address line is missing or blank.
    fun isAddressBlank(): Boolean =
        getAddressLines().count { it.isNullOrBlank() } == 0
}
