/*
 * Writes the stored closed flag onto a ProfileRealmEntity passed in as an untyped argument.
 */
package app.profile3

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

class ProfileClosedSetter(private val closed: Boolean) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ProfileRealmEntity).closed = closed
    }
}
