/*
 * Builds a Koin single-instance factory for a bean definition and indexes it under its primary
 * type in the module, so all lookups share one created object.
 */
package app.di10;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class SingletonDefinitions {
   public static final SingleInstanceFactory createSingle(BeanDefinition definition, Module module) {
      SingleInstanceFactory factory = new SingleInstanceFactory(definition);
      module.indexPrimaryType(factory);
      return factory;
   }
}
