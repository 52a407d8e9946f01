/*
 * Koin definition function that creates a RealmObjectReference with its no-argument constructor;
 * the scope and parameters are not used.
 */
package di4

import core2.RealmObjectReference
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProvideRealmObjectReferenceDefinition : (Scope, ParametersHolder) -> RealmObjectReference {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): RealmObjectReference =
        RealmObjectReference()
}
