package survey.banner;

import app.auth3.AppModule;

import app.di10.UiGroup;
import app.di10.UtilsFeature;

/**
 * The survey banners' module in the app's module tree (app.di10.SiteCardType).
 */
public final class SurveyBannerModule extends AppModule {
    public static final SurveyBannerModule INSTANCE = new SurveyBannerModule("survey/banner", new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE});

    public SurveyBannerModule(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
