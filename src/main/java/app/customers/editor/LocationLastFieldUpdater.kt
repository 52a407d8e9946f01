/*
 * Returns a Location copy with regionName set to the given, possibly null, value; other fields are
 * unchanged.
 */
package app.customers.editor

import com.ecwid.android.data.address.objects.Location

internal object LocationLastFieldUpdater : (Location, String?) -> Location {
    override fun invoke(adr: Location, rName: String?): Location {
        return adr.copy(regionName = rName)
    }
}
