/*
 * Function object that dispatches a new EmptyAction through CustomerSync on every call.
 */
package app.network2

import app.customers.events.EmptyAction

class EmptyNamesFilledRef : () -> Unit {

    override fun invoke() {
        CustomerSync.dispatch(EmptyAction())
    }
}
