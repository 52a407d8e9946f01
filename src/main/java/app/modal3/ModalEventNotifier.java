/*
 * Answers settings callbacks by opening screens on the modal navigator. Each callback builds one
 * screen object from its string or id argument and passes it to openModal, which calls navigateTo.
 * The one exception is onReset: it calls show on the same navigator with a product selection list.
 */
package app.modal3;

import app.callbacks3.SettingsCallbacks;
import com.github.terrakok.cicerone.Screen;
import app.navigation.VariationDetailsRoute;
import app.modal2.NavigatorType;
import navigation.Navigator;
import app.screens.OrderDetailsPagerScreenFactory;
import app.screens.OrderSelectScreenFactory;
import app.screens.ProductCreatingScreen;
import app.screens.ProductDetailsPagerScreen;
import products.selection.ProductSelectListFactory;

public final class ModalEventNotifier implements SettingsCallbacks {
    public static void openModal(Screen fragmentScreen) {
        Navigator.get(NavigatorType.MODAL).navigateTo(fragmentScreen);
    }

    @Override
    public final void onAddressInput(String str) {
        // The address string is passed as the third argument. The two nulls and the 3 go to
        // ProductCreatingScreen unchanged.
        openModal(new ProductCreatingScreen(null, null, str, 3));
    }

    @Override
    public final void onEndTime(long id) {
        openModal(new VariationDetailsRoute(id));
    }

    @Override
    public final void onNameInput(String str) {
        openModal(new OrderDetailsPagerScreenFactory(str, null));
    }

    @Override
    public final void onPhoneInput(String str) {
        openModal(new OrderSelectScreenFactory(str));
    }

    @Override
    public final void onReset() {
        ProductSelectListFactory productSelectListFactory = new ProductSelectListFactory("select_unknown_product", null, true);
        // This uses show instead of openModal's navigateTo, so only this callback opens its screen
        // through a different navigator call.
        Navigator.get(NavigatorType.MODAL).show(productSelectListFactory);
    }

    @Override
    public final void onStartTime(long id) {
        openModal(new ProductDetailsPagerScreen(id));
    }
}
