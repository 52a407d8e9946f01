/*
 * Turns order-editor callbacks into pushes on the modal navigator. An entity id opens a customer
 * details screen, and a tab name opens the customers list set to the matching Screen2 constant.
 * The feature flag that picks the details screen is read again on every call.
 */
package app.di;

import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.ecwid.android.utils.SafeEnumUtils;

import app.order.editor.OrderEditListener;

import app.analytics.Screen2;

import app.screens.CustomerDetailsTabScreen;
import app.screens.CustomersListScreen;

import app.api.AnalyticsTracker;

import app.modal2.NavigatorType;

import kotlin.text.StringsKt;

import featureflags.FeatureFlags;

import app.customer.pager.CustomerPagerAction;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class ModalNavigator implements OrderEditListener {
    /**
     * Feature flags are queried on each onIdChanged call, so changing the swipe-details flag
     * affects the next navigation without rebuilding this object.
     */
    public final FeatureFlags session;

    public ModalNavigator(FeatureFlags featureFlags) {
        this.session = featureFlags;
    }

    @Override
    public final void onIdChanged(long entityId) {
        // When swipe details are enabled, the pager screen gets the id plus false; otherwise the
        // single-tab details screen gets only the id.
        FragmentScreen navigationScreen = this.session.isSwipeDetailsEnabled() ? new CustomerPagerAction(entityId, false) : new CustomerDetailsTabScreen(entityId);
        AnalyticsTracker.INSTANCE.getClass();
        AnalyticsTracker.navigator(NavigatorType.MODAL).push(navigationScreen);
    }

    @Override
    public final void onNameChanged(String tabName) {
        SafeEnumUtils safeEnumUtils = SafeEnumUtils.INSTANCE;

        Screen2 enumValue = null;
        // A null name skips the lookup and opens the list with a null screen. Otherwise a name
        // must equal a constant's name exactly, case included, because ignoreCase is false.
        if (tabName != null) {
            for (Screen2 enumConstant : Screen2.values()) {
                if (StringsKt.equals(enumConstant.name(), tabName, false)) {
                    enumValue = enumConstant;
                    break;
                }
            }
            // An unknown name is recorded as a non-fatal exception rather than thrown, and the
            // list still opens with a null screen.
            if (enumValue == null) {
                SafeEnumUtils.UnknownEnumValueException exception = new SafeEnumUtils.UnknownEnumValueException(Screen2.class, tabName);
                NonFatalExceptionsManager.INSTANCE.getClass();
                NonFatalExceptionsManager.recordNonFatal(exception);
            }
        }
        AnalyticsTracker.INSTANCE.getClass();
        AnalyticsTracker.navigator(NavigatorType.MODAL).push(new CustomersListScreen(enumValue));
    }
}
