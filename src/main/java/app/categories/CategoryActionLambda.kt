/*
 * Wraps three callbacks in one function object. The first passes a category to a continuation, the
 * second copies a currency's code, prefix and suffix into a profile's format settings, and the
 * third opens a deep-link intent.
 */
package app.categories

import android.content.Intent
import app.orders.callbacks.CategoryContinuationCallback
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity
import network.Currency

// Shared handler: kind selects how target and the argument are interpreted.
class CategoryActionLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 0 ignores whatever the continuation returns and yields Unit.
            0 -> {
                (this.target as CategoryContinuationCallback).invoke(p1 as Category)
                return Unit
            }

            // Kind 1 leaves a profile without formatsAndUnits unchanged, and the currency is not
            // read.
            1 -> {
                (p1 as ProfileRealmEntity).formatsAndUnits?.let { currencyState ->
                    val currency = this.target as Currency
                    // Only these three currency fields are overwritten; other format settings keep
                    // their values.
                    currencyState.currency = currency.currencyCode
                    currencyState.currencyPrefix = currency.prefix
                    currencyState.currencySuffix = currency.suffix
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 or 1 lands here.
                DeepLinkHandlingActivity.openIntent(this.target as DeepLinkHandlingActivity, p1 as Intent)
                return Unit
            }
        }
    }
}
