/*
 * Declares the "features/reports" AppModule as one shared INSTANCE that depends on the domain,
 * network, repository, storage, UI and utils modules.
 */
package app.di10;

import app.auth3.AppModule;

public final class ReportsFeature extends AppModule {
   public static final ReportsFeature INSTANCE = new ReportsFeature("features/reports", new AppModule[]{DomainFeature.INSTANCE, NetworkModule.INSTANCE, RepositoryGroup.REPOSITORY, StorageGroup.STORAGE, UiGroup.UI, UtilsFeature.INSTANCE});

   public ReportsFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }
}
