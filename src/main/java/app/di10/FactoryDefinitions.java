/*
 * Builds a Koin factory instance for a bean definition and indexes it under its primary type in
 * the module, so each lookup creates a new object.
 */
package app.di10;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class FactoryDefinitions {
   public static final FactoryInstanceFactory createFactory(BeanDefinition definition, Module module) {
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      module.indexPrimaryType(factory);
      return factory;
   }
}
