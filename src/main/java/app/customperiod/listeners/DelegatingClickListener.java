/*
 * One click listener class that serves two screens, chosen by mode. Mode 0 asks the custom-period
 * view model to update the END boundary. Any other value sends a save event to the
 * website-and-storefront presenter.
 */
package app.customperiod.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.navigation2.ReceiptEvent;
import reports.dates.PeriodBoundary;

import com.ecwid.android.features.sitesettings.ui.websitestorefront.view.WebsiteAndStorefrontFragment;
import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment;

public final class DelegatingClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int mode;

    /**
     * mode must match the fragment's type: 0 needs a ReportsCustomPeriodFragment and any other
     * value needs a WebsiteAndStorefrontFragment, or the cast in onClick throws
     * ClassCastException.
     */
    public DelegatingClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ReportsCustomPeriodFragment.Companion companion = ReportsCustomPeriodFragment.Companion;
                ReportsCustomPeriodViewModel viewModel = (ReportsCustomPeriodViewModel) ((ReportsCustomPeriodFragment) fragment).viewModelLazy.getValue();
                viewModel.updateRange(PeriodBoundary.END);
                break;
            }
            // Any mode other than 0, such as 1 or -1, lands here.
            default: {
                WebsiteAndStorefrontFragment websiteAndStorefrontFragment = (WebsiteAndStorefrontFragment) fragment;
                ReceiptEvent.SaveEvent saveEvent = ReceiptEvent.SaveEvent.INSTANCE;
                websiteAndStorefrontFragment.presenter.onAction(saveEvent);
                break;
            }
        }
    }
}
