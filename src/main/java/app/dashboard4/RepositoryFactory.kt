/*
 * Supplies the dependency-injection definition that builds a GracePeriodHolder around the
 * ProfileRepository resolved from the current scope.
 */
package app.dashboard4

import app.profile3.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates [GracePeriodHolder] with the [ProfileRepository] resolved from the [Scope]
 */
class RepositoryFactory :
    (Scope, ParametersHolder) -> GracePeriodHolder {

    companion object {
        /**
         * The factory holds no state, so this single instance can serve as the definition for
         * every registration.
         */
        val factory = RepositoryFactory()
    }

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GracePeriodHolder {
        return GracePeriodHolder(
            scope.get<ProfileRepository>()
        )
    }
}
