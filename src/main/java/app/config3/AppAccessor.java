package app.config3;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.intercommunication.AbstractApplication;

import app.di10.UiGroup;
import app.paywall.PaywallType;

public final class AppAccessor {
    public final AbstractApplication getApplication() {
        return UiGroup.UI.getApplication();
    }

    public final void initNetwork() {
        UiGroup.UI.getApplication().initNetwork();
    }

    public final void logout() {
        UiGroup.UI.getApplication().logout();
    }

    /**
     * Casts to EcwidApplication, so any other AbstractApplication from UiGroup.UI makes this throw
     * ClassCastException.
     */
    public final void showFullPaywall() {
        ((EcwidApplication) UiGroup.UI.getApplication()).subscriptions.showPaywall(PaywallType.FULL);
    }
}
