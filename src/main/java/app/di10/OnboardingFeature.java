package app.di10;

import app.auth3.AppModule;
import app.branch2.FeatureBranch;

public final class OnboardingFeature extends AppModule {
   /**
    * Onboarding module. Besides the shared data and UI modules, it depends on the selection,
    * branch and MVI modules.
    */
   public static final OnboardingFeature INSTANCE = new OnboardingFeature("features/onboarding", new AppModule[]{SelectionFeature.INSTANCE, FeatureBranch.BRANCH, MviModule.INSTANCE, DomainFeature.INSTANCE, NetworkModule.INSTANCE, RepositoryGroup.REPOSITORY, StorageGroup.STORAGE, UiGroup.UI, UtilsFeature.INSTANCE});

   /** Wipes the data kept for the account signed in before, ahead of signing in the store [storeId] just created. */
   public static void clearData(long storeId) {
      di.RepositoryFeature.holder.get().clearData();
   }

   public OnboardingFeature(String name, AppModule[] dependencies) {
      super(name, dependencies);
   }
}
