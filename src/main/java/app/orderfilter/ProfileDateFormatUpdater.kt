/*
 * A one-argument lambda whose behaviour depends on mode. Mode 0 returns the name of a status id
 * from OrderFilterUtils' repository, or the id itself when none is found. Any other mode writes a
 * DateFormat2's format into a ProfileRealmEntity and returns Unit.
 */
package app.orderfilter

import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import kotlin.jvm.internal.Lambda
import network.DateFormat2

// mode 0: resolves a name through OrderFilterUtils' repository, otherwise sets the profile's date format
class ProfileDateFormatUpdater(val target: Any?, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val value = p1 as String
                (target as OrderFilterUtils).repository.value.find(value)?.name ?: value
            }
            else -> {
                val formatsAndUnits = (p1 as ProfileRealmEntity).formatsAndUnits
                // When formatsAndUnits is null, the safe call skips the write and nothing changes.
                formatsAndUnits?.dateFormat = (target as DateFormat2).format
                Unit
            }
        }
    }
}
