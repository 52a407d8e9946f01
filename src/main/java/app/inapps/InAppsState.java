/*
 * Bundles a ProviderHolder and an InAppsFactory into one holder whose references are set once in
 * the constructor and exposed as final fields.
 */
package app.inapps;

import app.billing.di.InAppsFactory;
import syroro.ProviderHolder;

public final class InAppsState {
    public final ProviderHolder plan;

    public final InAppsFactory pricing;

    public InAppsState(ProviderHolder plan, InAppsFactory pricing) {
        this.plan = plan;
        this.pricing = pricing;
    }
}
