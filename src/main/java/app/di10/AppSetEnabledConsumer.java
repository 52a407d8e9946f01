/*
 * Applies a flag fixed at construction to the held application object through setEnabled each time
 * a value is accepted. The accepted argument itself is ignored.
 */
package app.di10;

import com.ecwid.android.EcwidApplication;

import app.functions.DashboardFeature;

public final class AppSetEnabledConsumer implements DashboardFeature {
    public final EcwidApplication app;
    public final boolean enabled;

    public AppSetEnabledConsumer(EcwidApplication app, boolean enabled) {
        this.app = app;
        this.enabled = enabled;
    }

    @Override // app.functions.DashboardFeature
    public final void accept(Object obj) {
        this.app.setEnabled(this.enabled);
    }
}
