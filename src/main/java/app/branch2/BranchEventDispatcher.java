/*
 * Routes a BranchResult to the held BranchLinkHandler. A Success hands its branchObject to
 * handleBranchObject, and a Failure hands its error to handleError.
 */
package app.branch2;

import com.ecwid.android.thirdparty.branch.BranchResult;

public final class BranchEventDispatcher {
    public final BranchLinkHandler handler;

    public BranchEventDispatcher(BranchLinkHandler handler) {
        this.handler = handler;
    }

    /**
     * Any result that is neither Success nor Failure, including null (instanceof is false for
     * null), matches no branch and is dropped without calling the handler.
     */
    public final void dispatch(BranchResult result) {
        if (result instanceof BranchResult.Success) {
            handler.handleBranchObject(((BranchResult.Success) result).branchObject);
        } else if (result instanceof BranchResult.Failure) {
            handler.handleError(((BranchResult.Failure) result).error);
        }
    }
}
