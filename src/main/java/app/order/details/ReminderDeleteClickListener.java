/*
 * One tap handler is shared by two screens. On an order details screen it deletes the order's
 * reminder: it cancels the WorkManager jobs tagged with the order number, removes the stored entry
 * keyed by the order id, tracks the deletion, and then confirms and refreshes the reminder state.
 */
package app.order.details;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics2;
import app.search.FeedbackEvent;
import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import kotlin.Pair;

/**
 * Type 0 deletes the order's reminder on an OrderDetailsFragment; any other type closes the
 * upload dialog (FileUploadingDialogFragment).
 */
public final class ReminderDeleteClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Declared as a plain Fragment because it holds either screen; onClick casts it according to
     * type, so a mismatched pair throws ClassCastException.
     */
    public final Fragment fragment;

    public ReminderDeleteClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.fragment;
                OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
                OrderDetails orderDetails2 = presenter.order;
                if (orderDetails2 != null) {
                    Order order = orderDetails2.getOrder();
                    if (order != null) {
                        // cancel the background work scheduled for this reminder
                        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(EcwidApplication.instance);
                        // The work tag is the order number as a string, so it must match the tag
                        // used when the work was scheduled.
                        String reminderTag = String.valueOf(order.orderNumber);
                        workManager.getClass();
                        // Cancelling by tag stops every unfinished job that carries the tag.
                        workManager.cancelAllWorkByTag(reminderTag);
                        // The preference entry is keyed by orderId while the work tag uses
                        // orderNumber; each key must match the one used when the reminder was
                        // saved.
                        SharedPreferences.Editor edit = presenter.reminderPreferences.preferences.edit();
                        edit.remove(order.orderId);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the entry is already gone for the calls that follow.
                        edit.apply();
                        Pair[] pairArr = new Pair[0];
                        Analytics2.trackGlobalEvent("order_reminder_deleted", pairArr);
                        OrderDetailsView orderDetailsView = presenter.view;
                        if (orderDetailsView != null) {
                            // The confirmation appears only when a view is attached; the deletion
                            // itself does not depend on it.
                            orderDetailsView.showFeedback(FeedbackEvent.CONFIRM);
                        }
                        // Runs last, after both the scheduled work and the stored entry are gone.
                        presenter.refreshReminder();
                        return;
                    }
                    return;
                }
                // A missing details object or order leaves everything untouched.
                return;
            default:
                FileUploadingDialogFragment fileUploadingDialogFragment = (FileUploadingDialogFragment) this.fragment;
                fileUploadingDialogFragment.dismiss();
                return;
        }
    }
}
