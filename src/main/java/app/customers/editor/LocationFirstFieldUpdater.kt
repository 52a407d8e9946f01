/*
 * Returns a Location copy with street set to the given value, which may be null.
 */
package app.customers.editor

import com.ecwid.android.data.address.objects.Location

internal object LocationFirstFieldUpdater : (Location, String?) -> Location {
    override fun invoke(adr: Location, fc: String?): Location {
        return adr.copy(street = fc)
    }
}
