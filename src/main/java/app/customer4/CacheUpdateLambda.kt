/*
 * Writes the given customer names into the user realm through the owner's customer storage. It
 * then runs the callback once that write call has returned.
 */
package app.customer4

import app.customers.query.UpdateCustomerNamesLambda
import app.realm2.LegacyRealm as RealmEncryption

class CacheUpdateLambda(
    private val owner: CustomerRepository,
    private val names: Map<Long, String>,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val customerStorage = owner.customerStorage
        RealmEncryption.writeUserRealm(
            UpdateCustomerNamesLambda(
                names,
                customerStorage
            )
        )
        callback.invoke()
    }

}
