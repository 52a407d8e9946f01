package app.di10;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class RootScopeQualifierKt {
    // Creates the definition for a single and returns the root scope qualifier.
    public static StringQualifier defineSingle(Module module, SingleInstanceFactory factory,
            ScopeRegistry.Companion companion) {
        new KoinDefinition<>(module, factory);
        // The returned qualifier depends only on the registry companion, not on module or factory.
        return companion.getRootScopeQualifier();
    }
}
