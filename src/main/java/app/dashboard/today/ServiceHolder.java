/*
 * Holds a ProviderHolder that KoinInjection resolves lazily, on first access of the delegate.
 */
package app.dashboard.today;

import kotlin.Lazy;

import injection.KoinInjection;
import syroro.ProviderHolder;

public final class ServiceHolder {

    public final Lazy service$delegate = KoinInjection.createLazy(ProviderHolder.class, null, 6);
}
