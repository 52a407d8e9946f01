package app.paging;

import app.auth3.AppModule;

import app.di10.UiGroup;
import app.di10.UtilsFeature;

/**
 * The paged lists' module in the app's module tree (app.di10.SiteCardType).
 */
public final class PagingModule extends AppModule {
    public static final PagingModule INSTANCE = new PagingModule("paging", new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE});

    public PagingModule(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
