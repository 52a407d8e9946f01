/*
 * Wraps a deferred lookup in the global Koin context; each call to invoke resolves targetClass
 * with the stored qualifier and parameter factory.
 */
package injection

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ServiceResolver(
    val targetClass: Class<*>,
    val qualifier: Qualifier?,
    val parametersFactory: (() -> ParametersHolder)?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return GlobalContext.get().get(
            targetClass.kotlin,
            qualifier,
            parametersFactory,
        )
    }
}
