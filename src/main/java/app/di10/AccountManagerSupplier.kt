/*
 * Zero-argument supplier that returns the AccountManager object itself and constructs nothing.
 */
package app.di10

import app.account.AccountManager

class AccountManagerSupplier : Function0<AccountManager> {

    override fun invoke(): AccountManager {
        return AccountManager
    }
}
