/*
 * Defines one static AppModule for the site settings feature under the namespace
 * "features/sitesettings", depending on six other modules.
 */
package app.di4;

import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.MviModule;
import app.di10.NetworkModule;
import app.di10.UiGroup;
import app.di10.UtilsFeature;
import app.auth3.AppModule;

import org.jetbrains.annotations.NotNull;

public final class SiteSettingsFeature extends AppModule {

    @NotNull
    public static final SiteSettingsFeature feature;

    public SiteSettingsFeature(
            @NotNull String namespace,
            @NotNull AppModule[] dependencies) {
        super(namespace, dependencies);
    }

    static {
        // The static block runs once, when the class is initialised, so feature is built then and
        // captures each dependency's singleton at that moment.
        feature = new SiteSettingsFeature(
                "features/sitesettings",
                new AppModule[]{
                        MviModule.INSTANCE,
                        AnalyticsFeature.INSTANCE,
                        DomainFeature.INSTANCE,
                        NetworkModule.INSTANCE,
                        UiGroup.UI,
                        UtilsFeature.INSTANCE});
    }
}
