package app.modal;

import app.api.AnalyticsTracker;
import featureflags.FeatureFlags;
import app.customer.pager.CustomerPagerAction;
import app.modal2.NavigatorType;
import app.screens.OrderCustomerPreviewScreen;

import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

import server.endpoints.KoinAccess;

public final class ModalLauncher {

    public final FeatureFlags settings;

    /**
     * FeatureFlags is resolved once from the global Koin container, so every openModal call uses
     * that same instance.
     */
    public ModalLauncher() {
        settings = (FeatureFlags)
                KoinAccess.getKoin(GlobalContext.INSTANCE)
                        .get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
    }

    /**
     * customerHash is used only by the card path and customerId only by the pager path, which opens the
     * customer in view mode; the pager screen takes no dbLoadingFinished.
     */
    public final void openModal(long customerId, String customerHash, boolean dbLoadingFinished) {
        // В зависимости от флага открываем пэйджер покупателей или карточку покупателя
        Object customerPreviewScreen;
        boolean isCustomerPagerEnabled = settings.isSwipeDetailsEnabled();
        if (isCustomerPagerEnabled) {
            // Флаг включен: открываем пэйджер покупателей
            customerPreviewScreen = new CustomerPagerAction(customerId, false);
        } else {
            // Флаг выключен: открываем карточку покупателя
            customerPreviewScreen = new OrderCustomerPreviewScreen(customerHash);
        }

        // Открываем экран в модальном навигаторе
        NavigatorType type = NavigatorType.MODAL;
        AnalyticsTracker.INSTANCE.getClass();
        // Both screens open on the modal navigator, whichever way the flag goes.
        AnalyticsTracker.navigatorFor(type).open(customerPreviewScreen);
     }
}
