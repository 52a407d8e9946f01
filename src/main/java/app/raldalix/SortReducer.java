package app.raldalix;

import kotlin.NoWhenBranchMatchedException;
import mvi.Reducer;

public final class SortReducer extends Reducer {
    public SortReducer(Class actionClass) {
        super(actionClass);
    }

    @Override
    public final Object reduce(Object state, Object action) {
        ElleLiaState elleLiaState = (ElleLiaState) state;
        RaldaLixAction raldaLixAction = (RaldaLixAction) action;
        // Only UpdateInitialState is accepted; any other RaldaLixAction throws
        // NoWhenBranchMatchedException.
        if (!(raldaLixAction instanceof RaldaLixAction.UpdateInitialState)) {
            throw new NoWhenBranchMatchedException();
        }
        RaldaLixAction.UpdateInitialState updateInitialState = (RaldaLixAction.UpdateInitialState) raldaLixAction;
        // The previous state is ignored and replaced outright by the new platform types.
        return new ElleLiaState(updateInitialState.getPlatformTypes());
    }
}
