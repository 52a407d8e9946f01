/*
 * A function object that dispatches on branch over four behaviors: resolving a name through the
 * utils' repository, forwarding a Throwable to a failure handler, testing that a Bundle lacks a
 * key, and copying a location onto a profile. Each branch casts its context and argument, so a
 * mismatched pair throws ClassCastException.
 */
package app.orderfilter

import android.os.Bundle
import app.orders.callbacks.FailureHandler
import app.profile3.LocationValue
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import app.statuses.CustomStatusRepository as NameLookup

class ProfileAddressLambda(
    private val context: Any,
    private val branch: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (branch) {
            0 -> {
                val key = it as String
                val lookup = (context as OrderFilterUtils).repository.value
                // Falls back to the key itself when no name is known for it
                (lookup as NameLookup).find(key)?.name ?: key
            }
            // Unit is returned so the failure branch still satisfies the Any return type.
            1 -> {
                (context as FailureHandler).invoke((it as Throwable))
                Unit
            }
            // True when the key is absent, so a key already stored in the bundle yields false.
            2 -> !(context as Bundle).containsKey(it as String)
            else -> {
                // Mutates the profile in place; zip goes to postalCode and state to
                // stateOrProvinceCode.
                val profile = it as ProfileRealmEntity
                val location = context as LocationValue
                profile.street = location.address
                profile.city = location.city
                profile.postalCode = location.zip
                profile.countryCode = location.countryCode
                profile.stateOrProvinceCode = location.state
                Unit
            }
        }
    }
}
