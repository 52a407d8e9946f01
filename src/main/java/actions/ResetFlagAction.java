/*
 * An RxJava Action that, each time it runs, sets the view model's started flag back to false.
 */
package actions;

import io.reactivex.rxjava3.functions.Action;

public final class ResetFlagAction implements Action {

    public final CouponsViewModel viewModel;

    @Override
    public final void run() {
        this.viewModel.started.set(false);
    }

    public ResetFlagAction(CouponsViewModel vm) {
        super();
        this.viewModel = vm;
    }
}
