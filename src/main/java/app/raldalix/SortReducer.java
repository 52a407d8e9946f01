/*
 * Produces the next profile state. Only UpdateInitialState is accepted, and it yields a fresh
 * WebsitesState built from that action's platform types.
 */
package app.raldalix;

import kotlin.NoWhenBranchMatchedException;
import mvi.Reducer;

public final class SortReducer extends Reducer {
    public SortReducer(Class actionClass) {
        super(actionClass);
    }

    @Override
    public final Object reduce(Object state, Object action) {
        WebsitesState websitesState = (WebsitesState) state;
        WebsitePlatformAction websitePlatformAction = (WebsitePlatformAction) action;
        // Any other WebsitePlatformAction ends in NoWhenBranchMatchedException, so a new action
        // subtype needs its own branch here.
        if (!(websitePlatformAction instanceof WebsitePlatformAction.UpdateInitialState)) {
            throw new NoWhenBranchMatchedException();
        }
        WebsitePlatformAction.UpdateInitialState updateInitialState = (WebsitePlatformAction.UpdateInitialState) websitePlatformAction;
        return new WebsitesState(updateInitialState.getPlatformTypes());
    }
}
