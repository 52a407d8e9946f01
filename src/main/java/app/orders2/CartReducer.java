/*
 * Computes the next summary state from an update by copying the current state with exactly one of
 * its three summaries replaced. Orders, products and abandoned-cart updates each touch only their
 * own field, and the other two carry over unchanged.
 */
package app.orders2;

import kotlin.NoWhenBranchMatchedException;
import mvi.Reducer;

public final class CartReducer extends Reducer {
    public CartReducer(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object reduce(Object obj, Object obj2) {
        StoreSummaryState state = (StoreSummaryState) obj;
        StoreSummaryUpdate update = (StoreSummaryUpdate) obj2;
        if (update instanceof StoreSummaryUpdate.SetOrdersSummary) {
            // Each update replaces its own summary and keeps the other two from state.
            return state.copy(((StoreSummaryUpdate.SetOrdersSummary) update).getOrdersSummary(), state.getProductsSummary(), state.getAbandonedCartsSummary());
        }
        if (update instanceof StoreSummaryUpdate.SetProductsSummary) {
            return state.copy(state.getOrdersSummary(), ((StoreSummaryUpdate.SetProductsSummary) update).getProductsSummary(), state.getAbandonedCartsSummary());
        }
        if (update instanceof StoreSummaryUpdate.SetAbandonedCartsSummary) {
            return state.copy(state.getOrdersSummary(), state.getProductsSummary(), ((StoreSummaryUpdate.SetAbandonedCartsSummary) update).getAbandonedCartsSummary());
        }
        // Any other update type, including null, reaches this throw, because no instanceof check
        // matches.
        throw new NoWhenBranchMatchedException();
    }
}
