/*
 * Computes the next StorefrontState from the current one and a ReceiptAction by copying the state
 * with some fields replaced. Both inputs arrive as Object and are cast. A state of another type,
 * or an action that is not a ReceiptAction, fails with ClassCastException.
 */
package app.navigation2;

import kotlin.NoWhenBranchMatchedException;

import mvi.Reducer;

public final class ReceiptStateReducer extends Reducer {

    @Override
    public final Object reduce(Object currentState, Object incomingAction) {
        StorefrontState state = (StorefrontState) currentState;
        ReceiptAction action = (ReceiptAction) incomingAction;
        if (action instanceof ReceiptAction.LoadOrderAction) {
            // Each branch replaces only its own fields and keeps the others.
            return state.copy(state.getStoreType(), state.getStoreName(), state.getStoreUrl(), ((ReceiptAction.LoadOrderAction) action).order, state.isClosed(), state.getStorefrontAdminUrl(), state.isStoreLanguageVisible(), state.getLearnMoreArticles(), state.isLoading());
        }
        // The update replaces seven fields and keeps only the cover image and the isLoading value
        // from the old state.
        if (action instanceof ReceiptAction.UpdateReceiptAction) {
            ReceiptAction.UpdateReceiptAction update = (ReceiptAction.UpdateReceiptAction) action;
            return state.copy(update.info, update.orderId, update.customerId, state.getCoverImage(), update.isPrinted, update.email, update.isPaid, update.items, state.isLoading());
        }
        // FlagAction replaces only the last field, the one read by isLoading.
        if (action instanceof ReceiptAction.FlagAction) {
            return state.copy(state.getStoreType(), state.getStoreName(), state.getStoreUrl(), state.getCoverImage(), state.isClosed(), state.getStorefrontAdminUrl(), state.isStoreLanguageVisible(), state.getLearnMoreArticles(), ((ReceiptAction.FlagAction) action).flag);
        }
        // Any ReceiptAction subclass without a branch above reaches this throw, so a new action
        // type needs its own branch here.
        throw new NoWhenBranchMatchedException();
    }

    public ReceiptStateReducer(Class actionClass) {
        super(actionClass);
    }
}
