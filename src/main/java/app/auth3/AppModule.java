/*
 * Forms a tree of named modules that pass one shared set of dependencies down to every child.
 * init2 stores the application, formatters and providers it receives, marks the module initialized
 * and passes the same arguments to each child. start runs onInit, marks the module started and
 * starts each child. Each step is guarded by its own flag, so a module reached twice does nothing
 * the second time. The getters throw until init2 has run, and getConfig, getRepository and
 * getTimeSource return fixed singletons instead of the fields they read.
 */
package app.auth3;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.intercommunication.AbstractApplication;

import app.account2.StoreStateHolder;
import app.accounts.list.Preconditions;
import app.di10.ConfigProvider;
import app.di10.ConstantProviderDefinition;
import app.di10.ConstructorReference;
import app.di10.DefaultConfigFactory;
import app.di10.DefaultProvider;
import app.di10.FactoryStateSupplier;
import app.di10.LazyProviderDefinition;
import app.di10.ProviderDefinition;
import app.di10.ScopedDefinition;
import app.di10.ServiceDefinition;
import app.di10.SharedServiceDefinition;
import app.di10.SingletonDefinition;
import app.di10.StorageDefinition;
import app.di10.SupplierDefinition;
import app.di10.ZeroArgConstructorRef;
import app.format.FormatterRegistry;
import app.format3.CurrencyFormatter;
import app.format3.DateFormatter;
import app.format3.QuantityFormat;

import java.util.List;

import kotlin.collections.ArraysKt;

@kotlin.Deprecated(message = "use koin")
public class AppModule {
    /** The application, analytics settings and feature flags that the modules hand their users. */
    public static final AppComponent component = new AppComponent();

    /**
     * The fields below are filled by init2 and read by the getters; before init2 runs they hold
     * Java's defaults.
     */
    public FactoryStateSupplier repository;
    public ProviderDefinition sessionStore;
    public ServiceDefinition navigator;
    public boolean started;
    public StoreStateHolder biometrics;
    public ConfigProvider timeSource;
    public SharedServiceDefinition permissions;
    public EcwidApplication application;
    public DefaultProvider config;
    public ConstructorReference security;
    public StorageDefinition storage;
    public CurrencyFormatter weightFormat;
    public boolean initialized;
    /**
     * Child modules in constructor order; init2 and start visit them in this order.
     */
    public final List<AppModule> modules;
    public DateFormatter priceFormat;
    public SupplierDefinition tracker;
    public ZeroArgConstructorRef network;
    public SingletonDefinition locale;
    public Preconditions sync;
    public QuantityFormat quantityFormat;
    public ConstantProviderDefinition notifier;
    /**
     * Only used to name the module in the checkInitialized error message.
     */
    public final String name;

    public AppModule(String name, AppModule... modules) {
        this.name = name;
        // With no modules passed the list is empty, so init2 and start then affect only this
        // module.
        this.modules = ArraysKt.asList(modules);
    }

    /**
     * Hook that start runs once, before this module is marked started and before its children
     * start; the default does nothing.
     */
    public void onInit() {
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            // Every getter in this class reaches this check first, so each one throws until init2
            // has set initialized.
            throw new RuntimeException("Module '" + this.name + "': Call init(Context) first");
        }
    }

    /**
     * The result is Analytics.instance whatever the config field holds. Only the init check
     * depends on this module's state.
     */
    public final Analytics getConfig() {
        checkInitialized();
        DefaultProvider config = this.config;
        return Analytics.instance;
    }

    public final AbstractApplication getApplication() {
        checkInitialized();
        EcwidApplication application = this.application;
        return this.application;
    }

    public final StorageDefinition getStorage() {
        checkInitialized();
        StorageDefinition currentAccountSettings = this.storage;
        return this.storage;
    }

    /**
     * The result is the app's FeatureFlags rather than the repository field.
     */
    public final featureflags.FeatureFlags getRepository() {
        checkInitialized();
        FactoryStateSupplier repository = this.repository;
        return featureflags.FeatureFlags.INSTANCE;
    }

    /** [getRepository] under the name the feature modules' users call. */
    public final featureflags.FeatureFlags getFeatureFlags() {
        return getRepository();
    }

    public final FormatterSettings getTimeSource() {
        checkInitialized();
        ConfigProvider timeSource = this.timeSource;
        // Returns the FormatterRegistry singleton; the timeSource field is read but not returned.
        return FormatterRegistry.INSTANCE;
    }

    public final void init2(EcwidApplication application, FactoryStateSupplier repository, SupplierDefinition tracker,
                             CurrencyFormatter weightFormat, QuantityFormat quantityFormat, DateFormatter priceFormat, ConfigProvider timeSource, DefaultProvider config, ConstantProviderDefinition notifier, ProviderDefinition hyProvider, LazyProviderDefinition lzProvider, ServiceDefinition navigator, StoreStateHolder biometrics, DefaultConfigFactory dependencies, StorageDefinition storage, SharedServiceDefinition permissions, ConstructorReference security, ZeroArgConstructorRef network,
                             SingletonDefinition locale, Preconditions sync, ScopedDefinition scoped) {
        // Only the first call per module stores anything; later calls, such as one from a second
        // parent sharing this child, return here without visiting the children.
        if (this.initialized) {
            return;
        }
        this.application = application;
        this.storage = storage;
        this.repository = repository;
        this.tracker = tracker;
        this.weightFormat = weightFormat;
        this.quantityFormat = quantityFormat;
        this.timeSource = timeSource;
        this.config = config;
        this.notifier = notifier;
        this.sessionStore = hyProvider;
        this.navigator = navigator;
        this.priceFormat = priceFormat;
        this.biometrics = biometrics;
        this.permissions = permissions;
        this.security = security;
        this.network = network;
        this.locale = locale;
        this.sync = sync;
        // Set before the children are visited; each child runs its own guard.
        this.initialized = true;
        for (AppModule module : this.modules) {
            // Every child gets exactly the same arguments, so the whole tree shares one set of
            // dependencies.
            module.init2(application, repository, tracker, weightFormat, quantityFormat, priceFormat, timeSource, config, notifier, hyProvider, lzProvider, navigator, biometrics, dependencies, storage, permissions, security, network, locale, sync, scoped);
        }
    }

    public final void start(EcwidApplication application) {
        if (this.started) {
            return;
        }
        // onInit runs before started is set, so if it throws, the flag stays false and a later
        // start call runs it again.
        onInit();
        this.started = true;
        // Children start after their parent, in list order, which makes start a pre-order walk of
        // the tree.
        for (AppModule module : this.modules) {
            module.start(application);
        }
    }
}
