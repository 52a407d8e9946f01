package app.accounts.list

import app.account.Account2
import app.forms.ReviewFormData
import app.forms.SiteCardType

// kind 0 forwards an item click to the adapter; any other kind sets the text on the received data
internal class ForwardingLambda(
    private val payload: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            // Casts are unchecked: a payload that isn't an AccountListAdapter, or an item not
            // Account2, throws ClassCastException.
            0 -> { val account = item as Account2; (payload as AccountListAdapter).itemClickListener(account) }
            else -> { val data = item as ReviewFormData; data.set(SiteCardType.TEXT, payload as String) }
        }
    }
}
