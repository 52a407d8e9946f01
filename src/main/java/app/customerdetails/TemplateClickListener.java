/*
 * One click handler serves two kinds of fragment, chosen by the integer variant given at
 * construction. Variant 0 serves the customer details screen and forwards a customer string to the
 * injected ResultListener, tagged with MessagingSource.CUSTOMER_DETAILS. Any other variant serves
 * an order tracking screen: it hides the keyboard and opens a modal event that carries the
 * tracking view's status and subtitle.
 */
package app.customerdetails;

import android.view.View;

import app.analytics.ScreenType;
import callbacks.ResultListener;
import com.ecwid.android.externalmessaging.api.MessagingSource;
import app.contacts.Customer;
import app.customer2.CustomerDetailsViewModel;
import app.api.AnalyticsTracker;
import app.modal.ModalEvent;
import app.modal2.NavigatorType;
import injection.KoinInjection;
import app.playback.control.PlaybackControl;
import ordertracking.TrackingNumberPresenter;
import app.ui.window.KeyboardUtils;

import com.ecwid.android.customers.details.view.CustomerDetailsFragment;
import com.ecwid.android.ui.order.tracking.view.AbstractOrderTrackingFragment;
import com.ecwid.android.ui.order.tracking.view.OrderEditorOrderTrackingFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;


public final class TemplateClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseViewBindingFragmentTemplate fragment;

    /**
     * The caller must pair the variant with the matching fragment type. Variant 0 needs a
     * CustomerDetailsFragment and any other value needs an AbstractOrderTrackingFragment;
     * otherwise onClick fails with a ClassCastException.
     */
    public TemplateClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int variant) {
        this.variant = variant;
        this.fragment = baseViewBindingFragmentTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate = this.fragment;
        switch (this.variant) {
            case 0:
                CustomerDetailsViewModel viewModel = ((CustomerDetailsFragment) baseViewBindingFragmentTemplate).getViewModel();
                viewModel.logger.log("onMessageClick");
                Customer customer = viewModel.getCustomer();
                // A null customer or a null primaryEmail() value ends the click before the
                // ResultListener is resolved through KoinInjection.
                if (customer == null) return;
                String phone = customer.primaryEmail();
                if (phone == null) return;
                ((ResultListener) KoinInjection.inject(ResultListener.class)).onResult(phone, MessagingSource.CUSTOMER_DETAILS);
                return;
            default:
                AbstractOrderTrackingFragment fragment = (AbstractOrderTrackingFragment) baseViewBindingFragmentTemplate;
                KeyboardUtils.hideKeyboard(fragment);
                // The editor subclass reports ScreenType.ORDER_EDITOR, and every other tracking
                // fragment reports ScreenType.ORDER.
                boolean z = fragment instanceof OrderEditorOrderTrackingFragment;
                TrackingNumberPresenter trackingNumberPresenter = fragment.presenter;
                ScreenType screenType = z ? ScreenType.ORDER_EDITOR : ScreenType.ORDER;
                PlaybackControl playbackControl = trackingNumberPresenter.view;
                // The presenter's view can be null; status and subtitle then go into the
                // ModalEvent as null instead of failing.
                String status = playbackControl != null ? playbackControl.getStatus() : null;
                PlaybackControl playbackControl2 = trackingNumberPresenter.view;
                String subtitle = playbackControl2 != null ? playbackControl2.getSubtitle() : null;
                AnalyticsTracker.getNavigator(NavigatorType.MODAL).forward(new ModalEvent(screenType, status, subtitle));
                return;
        }
    }
}
