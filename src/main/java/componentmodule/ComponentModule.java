package componentmodule;

import app.auth3.AppModule;

import app.di10.UiGroup;
import app.di10.UtilsFeature;

/**
 * The shared UI components' module in the app's module tree (app.di10.SiteCardType).
 */
public final class ComponentModule extends AppModule {
    public static final ComponentModule INSTANCE = new ComponentModule("components", new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE});

    public ComponentModule(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
