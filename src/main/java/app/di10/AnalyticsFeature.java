/*
 * Declares the "analytics" AppModule as one shared INSTANCE whose only dependency is the utils
 * module.
 */
package app.di10;

import app.auth3.AppModule;

public final class AnalyticsFeature extends AppModule {
   public static final AnalyticsFeature INSTANCE = new AnalyticsFeature("analytics", new AppModule[]{UtilsFeature.INSTANCE});

   public AnalyticsFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }
}
