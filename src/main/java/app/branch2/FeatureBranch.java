/*
 * Declares the module at path "features/branch" as the shared constant BRANCH, built with four
 * dependency modules that are passed to the AppModule constructor.
 */
package app.branch2;

import app.auth3.AppModule;
import app.di10.DomainFeature;
import app.di10.NetworkModule;
import app.di10.StorageGroup;
import app.di10.UtilsFeature;

public final class FeatureBranch extends AppModule {
    /**
     * The dependency array is fixed when the class initializes. Adding or removing a module here
     * changes the array that AppModule receives for this path.
     */
    public static final FeatureBranch BRANCH = new FeatureBranch("features/branch",
            new AppModule[]{
                    DomainFeature.INSTANCE,
                    NetworkModule.INSTANCE,
                    StorageGroup.STORAGE,
                    UtilsFeature.INSTANCE
            });

    public FeatureBranch(String path, AppModule[] dependencies) {
        super(path, dependencies);
    }
}
