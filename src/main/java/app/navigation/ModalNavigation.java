/*
 * Passes a new CustomItemScreen to c on the navigator that AnalyticsTracker returns for
 * NavigatorType.MODAL.
 */
package app.navigation;

import app.api.AnalyticsTracker;

import app.modal2.NavigatorType;

public final class ModalNavigation {
    public final void showModal() {
        AnalyticsTracker.getNavigator(NavigatorType.MODAL).c(new CustomItemScreen());
    }
}
