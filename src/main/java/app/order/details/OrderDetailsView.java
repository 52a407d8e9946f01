package app.order.details;

import app.search.OrdersListView;
import app.ui.FeedbackView;
import com.ecwid.android.ui.order.MapCoordinates;
import dialogs.InfoMessage;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;
import ui.orderdetails.StatusOptions;

import java.util.List;

/**
 * Contract the presenter calls on its screen. The presenter holds it as nullable, so every caller
 * checks for null before use.
 */
public interface OrderDetailsView extends FeedbackView, OrdersListView {
    void close();

    void dismiss();

    void dismissDialogs();

    void finishLoading();

    String getOrderSource();

    void hideLoading();

    void refreshOrder();

    void setActionsVisible(boolean z, boolean z2);

    void setRefreshing(boolean z);

    void showAlert(String str, String str2);

    /**
     * Called by the copy handlers after a clipboard write, and by some of them even when nothing
     * was written.
     */
    void showCopiedToast();

    void showEmpty();

    void showInfoDialog(String str, String str2);

    void showLoading();

    void showMap(MapCoordinates mapCoordinates);

    void showOrderState(OrderDetails orderDetails);

    void showOrderTotal(com.ecwid.android.data.orders.objects.Order order, Double d);

    void showPayments(Double d, List list);

    void showProgress();

    void showStatusOptions(StatusOptions statusOptions);

    void showTitle(String str);

    void showActionMenu(OrderDetailsPresenter.ReminderState reminderState);

    /** Shows the message about the order's reminder (its state or why it cannot be set). */
    void showReminderMessage(InfoMessage message);

    /** Tells that reminders need push notifications, which are off, and offers to turn them on. */
    void showAction();
}
