/*
 * Holds one instance of each of eight collaborators as public final fields and hands them out
 * through the DataStoreBinding getters. Each getter returns the same field on every call, so all
 * callers of one container share these instances. The analytics settings object is given a new
 * IpService in its field a while the container is being constructed.
 */
package app.config3;

import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.j5_2;

import ip.IpService;

import app.components.DataStoreBinding;

public final class ComponentContainer implements DataStoreBinding {
    public final AppAccessor accessor = new AppAccessor();

    public final j5_2 analyticsSettings = new j5_2();

    {
        // Java runs field initializers and instance initializer blocks in textual order, so
        // analyticsSettings is already assigned here; moving this block above its declaration
        // would dereference null.
        analyticsSettings.a = new IpService();
    }

    public final a5_2 analyticsEvents = new a5_2();

    public final ShippingPreferenceStore eventsHelper = new ShippingPreferenceStore();

    public final EmptyHolder modelStore = new EmptyHolder();

    public final f5_2 logger = new f5_2();

    public final ExceptionReporter reporter = new ExceptionReporter();

    public final ProviderFactory factory = new ProviderFactory();

    @Override
    public final a5_2 getAnalyticsEvents() {
        return this.analyticsEvents;
    }

    @Override
    public final ShippingPreferenceStore getEventsHelper() {
        return this.eventsHelper;
    }

    @Override
    public final EmptyHolder getModelStore() {
        return this.modelStore;
    }

    @Override
    public final ProviderFactory getFactory() {
        return this.factory;
    }

    @Override
    public final AppAccessor getAccessor() {
        return this.accessor;
    }

    @Override
    public final j5_2 getAnalyticsSettings() {
        return this.analyticsSettings;
    }

    @Override
    public final ExceptionReporter getReporter() {
        return this.reporter;
    }

    @Override
    public final f5_2 getLogger() {
        return this.logger;
    }
}
