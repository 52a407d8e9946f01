/*
 * Turns the application off each time a value is accepted: the argument is ignored and
 * setEnabled(false) is called on the held application object.
 */
package app.di10;

import com.ecwid.android.EcwidApplication;

import app.functions.DashboardFeature;

public final class AppDisableConsumer implements DashboardFeature {
    public final EcwidApplication app;

    public AppDisableConsumer(EcwidApplication ecwidApplication) {
        this.app = ecwidApplication;
    }

    @Override // app.functions.DashboardFeature
    public final void accept(Object obj) {
        this.app.setEnabled(false);
    }
}
