package app.navigation2;

import kotlin.NoWhenBranchMatchedException;

import mvi.Reducer;

/**
 * Reduces ReceiptAction into StorefrontState. Any other state or action type fails the casts
 * below.
 */
public final class ReceiptStateReducer extends Reducer {

    @Override
    public final Object reduce(Object currentState, Object incomingAction) {
        StorefrontState state = (StorefrontState) currentState;
        ReceiptAction action = (ReceiptAction) incomingAction;
        if (action instanceof ReceiptAction.LoadOrderAction) {
            // Each branch passes its own trailing int to copy along with its arguments.
            return StorefrontState.copy(state, null, null, null, ((ReceiptAction.LoadOrderAction) action).order, false, null, false, null, false, 503);
        }
        if (action instanceof ReceiptAction.UpdateReceiptAction) {
            ReceiptAction.UpdateReceiptAction update = (ReceiptAction.UpdateReceiptAction) action;
            return StorefrontState.copy(state, update.info, update.orderId, update.customerId, null, update.isPrinted, update.email, update.isPaid, update.items, false, 264);
        }
        if (action instanceof ReceiptAction.FlagAction) {
            return StorefrontState.copy(state, null, null, null, null, false, null, false, null, ((ReceiptAction.FlagAction) action).flag, 255);
        }
        // A ReceiptAction subclass with no branch here throws NoWhenBranchMatchedException, so
        // every new action needs one.
        throw new NoWhenBranchMatchedException();
    }

    public ReceiptStateReducer(Class actionClass) {
        super(actionClass);
    }
}
