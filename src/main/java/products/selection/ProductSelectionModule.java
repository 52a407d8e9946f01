/*
 * Defines one shared module instance, registered under PATH with six dependency modules handed to
 * the AppModule constructor.
 */
package products.selection;

import app.auth3.AppModule;
import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.RepositoryGroup;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;

public final class ProductSelectionModule extends AppModule {

    public static final ProductSelectionModule module = new ProductSelectionModule(ProductSelectionModule.PATH,
            new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE, DomainFeature.INSTANCE,
                    StorageGroup.STORAGE, RepositoryGroup.REPOSITORY, AnalyticsFeature.INSTANCE});

    public ProductSelectionModule(final String path, final AppModule[] dependencies) {
        super(path, dependencies);
    }

    /**
     * PATH is a compile-time constant, so its value is inlined into the module initializer above
     * even though it is declared later; a non-constant value here would still be null when module
     * is built.
     */
    private final static String PATH = "features/products/selection";
}
