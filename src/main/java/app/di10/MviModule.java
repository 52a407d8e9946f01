/*
 * Registers a module named sdk/architecture/mvi with an empty dependency array, shared through
 * INSTANCE.
 */
package app.di10;

import app.auth3.AppModule;

public final class MviModule extends AppModule {

    public static final MviModule INSTANCE = new MviModule("sdk/architecture/mvi", new AppModule[]{});

    public MviModule(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }

}
