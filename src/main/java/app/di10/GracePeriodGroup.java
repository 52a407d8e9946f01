/*
 * Builds the single GRACE_PERIOD module group, named "GracePeriod", from five other groups and
 * features in a static initializer. The array holds whatever those static fields contain when this
 * class initializes.
 */
package app.di10;

import app.auth3.AppModule;

public final class GracePeriodGroup extends AppModule {
    
    // Define the GRACE_PERIOD instance
    public static final GracePeriodGroup GRACE_PERIOD;
    
    static {
        GRACE_PERIOD = new GracePeriodGroup("GracePeriod", new AppModule[]{
            UiGroup.UI,
            UtilsFeature.INSTANCE,
            AnalyticsFeature.INSTANCE,
            RepositoryGroup.REPOSITORY,
            DomainFeature.INSTANCE
        });
    }
    
    public GracePeriodGroup(String name, AppModule[] modules) {
        super(name, modules);
    }
}
