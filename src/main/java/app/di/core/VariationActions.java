/*
 * Routes product-variation callbacks from ProductsListener to screens. Three methods build a
 * destination from their arguments and open it through the modal navigator from AnalyticsTracker,
 * while reset only delegates to AnalyticsTracker.reset().
 */
package app.di.core;

import app.analytics.ScreenType;
import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import screens.VariationPage;
import app.products.listener.ProductsListener;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFactory;
import com.ecwid.android.ui.product.variation.VariationImageFragmentFactory;

public final class VariationActions implements ProductsListener {
    @Override
    public final void addProduct(long j, long j2, String str) {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new VariationImageFragmentFactory(j, j2, str));
    }

    @Override
    public final void reset() {
        AnalyticsTracker.reset();
    }

    @Override
    public final void setFilter(Product.PreorderMode preorderMode) {
        // The second OutOfStockSettingsFactory argument is always true here; only the preorder
        // mode changes between calls.
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new OutOfStockSettingsFactory(preorderMode, true));
    }

    @Override
    public final void refresh() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new VariationPage(ScreenType.VARIATION));
    }
}
