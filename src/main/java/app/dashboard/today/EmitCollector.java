/*
 * Flow collector that ignores each emitted ListItem and runs a StateRefreshJob instead. It passes
 * the coroutine-suspended marker through so the caller suspends with the job, and otherwise
 * returns Unit.
 */
package app.dashboard.today;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import items.ListItem;

public final class EmitCollector<T> implements FlowCollector {

    public final StateRefreshJob block;

    public EmitCollector(StateRefreshJob stateRefreshJob) {
        this.block = stateRefreshJob;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ListItem listItem = (ListItem) obj;
        Object invoke = this.block.invoke(continuation);
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
