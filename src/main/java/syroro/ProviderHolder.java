/*
 * Holds one ActivityLauncher, fixed at construction, for passing it around.
 */
package syroro;

import app.auth3.ActivityLauncher;

public final class ProviderHolder {
    public final ActivityLauncher provider;

    public ProviderHolder(ActivityLauncher provider) {
        super();
        this.provider = provider;
    }
}
