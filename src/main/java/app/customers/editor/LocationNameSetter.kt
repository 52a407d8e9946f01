/*
 * Copies a Location with its street replaced by the value, which may be null.
 */
package app.customers.editor

import com.ecwid.android.data.address.objects.Location

object LocationNameSetter : (Location, String?) -> Location {
    override fun invoke(target: Location, value: String?) =
        target.copy(street = value)
}
