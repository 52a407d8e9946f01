/*
 * Handles a long press in the customer details screen by copying the customer's displayed name to
 * the clipboard through the view model and logging the copy.
 */
package customers3;

import android.view.View;

import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsFragment;

import app.analytics.Analytics2;
import app.customer5.ContactAction;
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
        // The name as the screen shows it.
        String value = viewModel.getState().getDisplayName();
        viewModel.postCommand(new ContactAction.CopyToClipboard(value));
        // The event parameter tells which field was copied; here it is always the name.
        Pair[] pairs = {TuplesKt.to("value", "name")};
        Analytics2.logEvent("contact_copied", pairs);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
