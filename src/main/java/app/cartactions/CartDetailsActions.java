/*
 * Declares what a cart-details screen offers its presenter: showing loaded items, contact,
 * customer and address data, switching among loading, empty, failure and success states, asking to
 * confirm deletion, retrying, refreshing, sending email and dismissing.
 */
package app.cartactions;

import com.ecwid.android.data.orders.objects.PersonInfo;

import app.prilera.AbandonedCartLoadedEvent;
import app.search.FeedbackEvent;

public interface CartDetailsActions {
    String getCartTitle();

    void showCartItems(AbandonedCartLoadedEvent model);

    void showDeleteConfirm();

    void showContact(PersonInfo.PersonInfoCompleteness personInfo);

    void showCustomer(PersonInfo.PersonInfoCompleteness personInfo);

    void showAddress(FeedbackEvent feedbackEvent);

    void retry();

    void refresh();

    void showEmpty();

    void showFailure();

    void hideLoading();

    void showSuccess();

    /**
     * Parameters come in the order email, message, subject, with the subject last.
     */
    void sendEmail(String email, String message, String subject);

    void showLoading();

    void dismiss();
}
