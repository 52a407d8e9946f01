/*
 * Router tied to a FragmentActivity and a container view id; all its behavior comes from
 * BaseRouter.
 */
package app.accounts.list;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.api.BaseRouter;

public final class ActivityDialogHost extends BaseRouter {

    public ActivityDialogHost(@NonNull final FragmentActivity activity, @IdRes final int containerId) {
        super(activity, containerId);
    }
}
