/*
 * Event carrying the activated account plus an isPopup flag exposed as a plain Java field.
 */
package app.account

data class AccountActivatedEvent(val account: Account2, @JvmField val isPopup: Boolean) {
    override fun toString(): String {
        return "AccountActivatedEvent(account=$account, isPopup=$isPopup)"
    }
}
