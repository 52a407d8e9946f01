/*
 * On resume, stores the result, sets the top bit of label and re-enters owner.openRealm with
 * itself as the last argument.
 */
package app.realm2

import app.process.RealmConfigurationHolder

class RealmOpenContinuation<T>(
    val owner: AppDispatchers,
) {
    var label: Int = 0
    var result: Any? = null
    var configuration: RealmConfigurationHolder? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.openRealm(null, null, null, this)
    }

}
