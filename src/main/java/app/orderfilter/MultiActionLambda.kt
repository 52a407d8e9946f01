/*
 * A single function object whose behavior is picked by branch when it is built. The context is
 * cast to whatever that branch expects, so a mismatched context or argument throws
 * ClassCastException.
 */
package app.orderfilter

import app.orders.callbacks.SuccessHandler
import app.profile3.LengthUnit
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

class MultiActionLambda(
    private val context: Any,
    private val branch: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        // Any branch other than 0 and 1 sets the profile's dimensions unit to the length unit's
        // name, and does nothing when formatsAndUnits is null.
        return when (branch) {
            // Returns the status's localized name, looked up by id through the utils.
            0 -> (it as FulfillmentStatus).localizedName((context as OrderFilterUtils)::getLocalizationFulfillmentStatusFromId)
            // Passes the number to the success handler as a Long; Unit is returned because invoke
            // must yield Any.
            1 -> {
                (context as SuccessHandler).invoke((it as Number).toLong())
                Unit
            }
            else -> {
                (it as ProfileRealmEntity).formatsAndUnits?.let { formats -> formats.dimensionsUnit = (context as LengthUnit).name }
                Unit
            }
        }
    }
}
