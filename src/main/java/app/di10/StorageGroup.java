/*
 * Builds STORAGE, the "storage" module group, with an empty array, so it lists no other modules.
 */
package app.di10;

import app.auth3.AppModule;

public final class StorageGroup extends AppModule {
    public static final StorageGroup STORAGE;

    static {
        STORAGE = new StorageGroup("storage", new AppModule[0]);
    }

    public StorageGroup(String name, AppModule[] modules) {
        super(name, modules);
    }
}
