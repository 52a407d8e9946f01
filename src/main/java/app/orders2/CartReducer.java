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
            // The last argument marks which summaries are kept from state. 6 keeps the second and
            // third, 5 the first and third, 3 the first and second.
            return StoreSummaryState.copy(state, ((StoreSummaryUpdate.SetOrdersSummary) update).ordersSummary, null, null, 6);
        }
        if (update instanceof StoreSummaryUpdate.SetProductsSummary) {
            return StoreSummaryState.copy(state, null, ((StoreSummaryUpdate.SetProductsSummary) update).productsSummary, null, 5);
        }
        if (update instanceof StoreSummaryUpdate.SetPrileRaSummary) {
            return StoreSummaryState.copy(state, null, null, ((StoreSummaryUpdate.SetPrileRaSummary) update).prileRaSummary, 3);
        }
        // Any other update type is rejected with an exception.
        throw new NoWhenBranchMatchedException();
    }
}
