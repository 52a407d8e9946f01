/*
 * Declares the shared features module as one static INSTANCE of AppModule. It is named by its path
 * and depends on eight modules.
 */
package features.common;

import app.auth3.AppModule;

import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.NetworkModule;
import app.di10.RepositoryGroup;
import app.di10.SelectionFeature;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;

/**
 * The features' common module, on which the order features depend.
 */
public final class CommonFeature extends AppModule {
    /**
     * Reading these INSTANCE fields starts each dependency class's static initialization first. A
     * dependency that referred back to CommonFeature during its own initialization would see
     * INSTANCE as null.
     */
    public static final CommonFeature INSTANCE = new CommonFeature("features/common", new AppModule[]{
            SelectionFeature.INSTANCE,
            DomainFeature.INSTANCE,
            NetworkModule.INSTANCE,
            RepositoryGroup.REPOSITORY,
            StorageGroup.STORAGE,
            UiGroup.UI,
            UtilsFeature.INSTANCE,
            AnalyticsFeature.INSTANCE
    });

    /**
     * Public, so other instances with other names or dependencies can be built beside INSTANCE.
     */
    public CommonFeature(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
