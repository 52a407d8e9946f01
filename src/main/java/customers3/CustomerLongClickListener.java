package customers3;

import android.view.View;

import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsFragment;

import app.analytics.Analytics;
import app.customer5.ContactAction;
import app.customer5.CustomerDetailsViewState;
import app.customer5.CustomerViewModel;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class CustomerLongClickListener implements View.OnLongClickListener {
    public final CustomerDetailsFragment fragment;

    public CustomerLongClickListener(CustomerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final boolean onLongClick(@org.jetbrains.annotations.NotNull()
    View view) {
        CustomerViewModel viewModel = fragment.getViewModel();
        // The casts require the state to be CustomerDetailsViewState and the name value to be a
        // String.
        String value = (String) ((CustomerDetailsViewState) viewModel.getState()).name.getValue();
        viewModel.dispatch(new ContactAction.CopyValue(value));
        // The event parameter records which field was copied.
        Pair[] pairs = {TuplesKt.to("value", "name")};
        Analytics.logEvent("contact_copied", pairs);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
