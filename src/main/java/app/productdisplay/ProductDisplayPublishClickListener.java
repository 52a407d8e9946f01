/*
 * Hides the keyboard, then opens the ribbon colour picker as a modal. The picker starts from the
 * state's current ribbon and the text of the product's ribbon.
 */
package app.productdisplay;

import android.view.View;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;

import app.di14.RibbonColorPickerArguments;
import app.di14.RibbonColorPickerScreen;
import app.api.AnalyticsTracker;
import app.feedback.ProductDisplayState;
import app.feedback.RibbonViewModel;
import app.modal2.NavigatorType;
import app.product.model.Ribbon;
import app.ui.window.KeyboardUtils;

public final class ProductDisplayPublishClickListener implements View.OnClickListener {
    public final ProductDisplayFragment fragment;

    public ProductDisplayPublishClickListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductDisplayFragment.Companion companion = ProductDisplayFragment.Companion;

        KeyboardUtils.hideKeyboard(fragment);

        RibbonViewModel viewModel = fragment.getViewModel();
        ProductDisplayState state = viewModel.getState();
        // The product's type field supplies the Ribbon object. It may be null when the product has
        // no ribbon.
        Ribbon ribbon = state.getProduct().getType();
        // With no ribbon, the text argument is null and only the state's ribbon seeds the picker.
        RibbonColorPickerArguments arguments = new RibbonColorPickerArguments(
            state.getRibbon(),
            ribbon != null ? ribbon.text : null
        );

        // The picker screen is keyed by the view model's product id, not by an id read from the
        // state's product.
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .open(new RibbonColorPickerScreen(viewModel.getProductId(), arguments));
    }
}
