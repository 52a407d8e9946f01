/*
 * Builds the REPOSITORY group, named "repository", from NetworkModule.INSTANCE and
 * StorageGroup.STORAGE. UiGroup and GracePeriodGroup both list this group.
 */
package app.di10;

import app.auth3.AppModule;

/**
 * Repository module group.
 */
public final class RepositoryGroup extends AppModule {

    public static final RepositoryGroup REPOSITORY = new RepositoryGroup(
            "repository",
            new AppModule[]{
                    NetworkModule.INSTANCE,
                    StorageGroup.STORAGE
            }
    );

    public RepositoryGroup(String name, AppModule[] modules) {
        super(name, modules);
    }
}
