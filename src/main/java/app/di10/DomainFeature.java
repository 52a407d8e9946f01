/*
 * Declares the "domain" AppModule as one shared INSTANCE whose only dependency is the utils
 * module.
 */
package app.di10;

import app.auth3.AppModule;

public final class DomainFeature extends AppModule {
   public static final DomainFeature INSTANCE = new DomainFeature("domain", new AppModule[]{UtilsFeature.INSTANCE});

   public DomainFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }
}
