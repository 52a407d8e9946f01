package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductCacheFactory : (Scope, ParametersHolder) -> TermsAndPrivacyTextBuilder {
    /**
     * Returns a new TermsAndPrivacyTextBuilder on every call and ignores both the scope and the parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TermsAndPrivacyTextBuilder {
        return TermsAndPrivacyTextBuilder()
    }
}
