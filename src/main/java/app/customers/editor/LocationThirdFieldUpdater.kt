/*
 * Returns a Location copy with postalCode set to the given, possibly null, value; other fields are
 * unchanged.
 */
package app.customers.editor

import com.ecwid.android.data.address.objects.Location

internal object LocationThirdFieldUpdater : (Location, String?) -> Location {
    override fun invoke(adr: Location, pCode: String?): Location {
        return adr.copy(postalCode = pCode)
    }
}
