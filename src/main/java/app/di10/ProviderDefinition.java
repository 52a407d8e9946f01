package app.di10;

/**
 * One of the definitions that the application hands every module at init2 (AppModule keeps it); nothing reads
 * anything of it beyond the module's getter, so it is one shared instance.
 */
public final class ProviderDefinition {

    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    private ProviderDefinition() {
    }
}
