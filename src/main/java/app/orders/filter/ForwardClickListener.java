/*
 * Forwards a click to the filter fragment's accept button, so another view can trigger the same
 * action as that button.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

public final class ForwardClickListener implements View.OnClickListener {
    public final FilterOrdersFragment fragment;

    public ForwardClickListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        FilterOrdersFragment fragment = this.fragment;
        View acceptButton = fragment.getAcceptButton();
        // Only an existing, enabled button is clicked, so this view cannot trigger the accept
        // action while it is disabled. The button is fetched again before performClick.
        if (acceptButton != null && acceptButton.isEnabled()) {
            View button = fragment.getAcceptButton();
            if (button != null) {
                button.performClick();
            }
        }
    }
}
