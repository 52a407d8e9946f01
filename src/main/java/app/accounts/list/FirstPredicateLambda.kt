/*
 * Casts the item to Account2, passes it to the owner's activateClickListener and always returns
 * true.
 */
package app.accounts.list

import app.account.Account2

internal class FirstPredicateLambda(private val owner: AccountListAdapter) : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean { val account = item as Account2; this@FirstPredicateLambda.owner.activateClickListener(account);
                return true }
}
