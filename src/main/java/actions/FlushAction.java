package actions;

import events.FlushEvent;

import io.reactivex.rxjava3.functions.Action;

public final class FlushAction implements Action {

    public final CouponsViewModel viewModel;

    @Override
    public final void run() {
        // Each run posts a new FlushEvent through the view model's postEvent.
        viewModel.postEvent(new FlushEvent());
    }

    public FlushAction(CouponsViewModel vm) {
        super();
        this.viewModel = vm;
    }
}
