/*
 * Acts as a function that copies the number format's decimal and group separators into a profile
 * entity's weight formats.
 */
package app.profile3

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

class ProfileFormatsUpdater(
    private val repository: ProfileRepository,
    private val numberFormat: NumberFormat2
): (ProfileRealmEntity) -> Unit {
    override fun invoke(profileRealmEntity: ProfileRealmEntity) {
        // Entities without formats are left untouched.
        profileRealmEntity.formatsAndUnits?.apply {
            weightDecimalSeparator  = numberFormat.decimalSeparator
            weightGroupSeparator  = numberFormat.groupSeparator
        }
    }
}
