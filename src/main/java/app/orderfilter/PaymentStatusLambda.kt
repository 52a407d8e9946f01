/*
 * A function object chosen by branch. Branch 0 renames a payment status through a name lookup, and
 * any other branch copies company data from an address draft onto a profile.
 */
package app.orderfilter

import app.profile3.AddressDraft
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.data.orders.objects.status.PaymentStatus

class PaymentStatusLambda(
    private val context: Any,
    private val branch: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (branch) {
            // Reuses branch 0 of ProfileAddressLambda, which falls back to the raw name when the
            // lookup finds no match.
            0 -> (it as PaymentStatus).transformName { name -> ProfileAddressLambda(context as OrderFilterUtils, 0)(name) as String }
            else -> {
                (it as ProfileRealmEntity).updateProfileCompanyData(context as AddressDraft)
                Unit
            }
        }
    }
}
