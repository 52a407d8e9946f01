package app.di10;

import app.auth3.AppModule;

/**
 * UI module group.
 */
public final class UiGroup extends AppModule {
    
    public static final UiGroup UI;
    
    static {
        // REPOSITORY already contains STORAGE, so STORAGE is reachable twice from UI. Both groups
        // are statically initialized before UI is assigned.
        UI = new UiGroup(
            "UI",
            new AppModule[]{
                UtilsFeature.INSTANCE,
                RepositoryGroup.REPOSITORY,
                StorageGroup.STORAGE,
                DomainFeature.INSTANCE
            }
        );
    }
    
    /** The UI's app-wide part, as the application takes it from Koin. */
    public ui.UiComponent get() {
        return org.koin.java.KoinJavaComponent.get(ui.UiComponent.class);
    }

    public UiGroup(String name, AppModule[] modules) {
        super(name, modules);
    }
}
