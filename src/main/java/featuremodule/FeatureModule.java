package featuremodule;

import app.auth3.AppModule;

import app.di10.UiGroup;
import app.di10.UtilsFeature;

/**
 * The features' module in the app's module tree (app.di10.SiteCardType).
 */
public final class FeatureModule extends AppModule {
    public static final FeatureModule INSTANCE = new FeatureModule("features", new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE});

    public FeatureModule(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
