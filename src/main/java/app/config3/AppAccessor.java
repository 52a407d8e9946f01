package app.config3;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.di10.UiGroup;
import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.paywall.di.FirstSessionPaywallScreen;
import mvi.MviConstants;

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
     * The full paywall opens as a modal, as the dashboard opens it, over the screens that the caller's step opens next
     * (a sign-in's sections): it opens once the step's current work is done.
     */
    public final void showFullPaywall() {
        MviConstants.INSTANCE.getMainHandler().post(() -> AnalyticsTracker.navigator(NavigatorType.MODAL).open(new FirstSessionPaywallScreen()));
    }
}
