/*
 * Handles the stock-control switch on the variation details screen. When the new checked value
 * differs from the view model's unlimited-stock flag, it sends a one-field variation edit and
 * records a stock_control analytics event. Otherwise it does nothing.
 */
package app.variations.callbacks;

import android.widget.CompoundButton;

import app.analytics.Analytics2;
import app.combinations.VariationEditedData;
import app.editor.state.DescriptionService;
import app.editor.state.ProductVariationDetailsState;
import stock.StockAnalytics;

import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class StockControlCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProductVariationDetailsFragment fragment;

    public StockControlCheckedListener(ProductVariationDetailsFragment productVariationDetailsFragment) {
        this.fragment = productVariationDetailsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ProductVariationDetailsFragment.Companion companion = ProductVariationDetailsFragment.Companion;
        DescriptionService viewModel = this.fragment.getViewModel();
        // Acts only on a difference. For example, checked true with the unlimited flag false sends
        // an edit carrying false and an event with state true.
        if (z != viewModel.getState().isStockUnlimited()) {
            // Only the third field is passed. It holds the inverse of the checked value, and every
            // other field stays null.
            viewModel.editVariation(new VariationEditedData(null, null, Boolean.valueOf(!z), null, null, null, null, null, null, null, null, null));
            StockAnalytics.ProductKind kind = StockAnalytics.ProductKind.VARIATION;
            // The source is the variation product kind's value, and the state is the checked value
            // as text, such as "false".
            Pair[] pairs = {TuplesKt.to("source", kind.getValue()), TuplesKt.to("state", String.valueOf(z))};
            Analytics2.trackEvent("stock_control", pairs);
        }
    }
}
