/*
 * Creates a KoinDefinition pairing the module with the given factory. It then returns the root
 * scope qualifier supplied by the ScopeRegistry companion.
 */
package app.di10;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class RootScopeQualifier {
   public static final StringQualifier defineRootScopeQualifier(Module module, FactoryInstanceFactory factory, ScopeRegistry.Companion companion) {
      new KoinDefinition(module, factory);
      return companion.getRootScopeQualifier();
   }
}
