/*
 * Registers the network module through a shared INSTANCE, passing DomainFeature and UtilsFeature
 * to AppModule as its two dependencies.
 */
package app.di10;

import app.auth3.AppModule;

public final class NetworkModule extends AppModule {

    public static final NetworkModule INSTANCE = new NetworkModule("network", new AppModule[]{DomainFeature.INSTANCE, UtilsFeature.INSTANCE});

    public NetworkModule(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }

}
