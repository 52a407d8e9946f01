/*
 * Builds the INSTAGRAM_PROMO module group under the path-like name "features/instagrampromo". It
 * lists UiGroup.UI and UtilsFeature.INSTANCE, in that order.
 */
package app.di10;

import app.auth3.AppModule;

public final class InstagramPromoGroup extends AppModule {
    
    // Define the INSTAGRAM_PROMO instance
    public static final InstagramPromoGroup INSTAGRAM_PROMO;
    
    static {
        INSTAGRAM_PROMO = new InstagramPromoGroup("features/instagrampromo", new AppModule[]{
            UiGroup.UI,
            UtilsFeature.INSTANCE
        });
    }
    
    public InstagramPromoGroup(String name, AppModule[] modules) {
        super(name, modules);
    }
}
