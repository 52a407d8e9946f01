/*
 * Declares the "features/selection" AppModule as one shared INSTANCE that depends on the domain,
 * network, repository, storage, UI and utils modules.
 */
package app.di10;

import app.auth3.AppModule;

public final class SelectionFeature extends AppModule {
   public static final SelectionFeature INSTANCE = new SelectionFeature("features/selection", new AppModule[]{DomainFeature.INSTANCE, NetworkModule.INSTANCE, RepositoryGroup.REPOSITORY, StorageGroup.STORAGE, UiGroup.UI, UtilsFeature.INSTANCE});

   public SelectionFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }
}
