/*
 * Holds the views of one pickup order row and wires its clicks. The order item reports to a
 * PickupCallbackHandler and the swipe menu's content to a PickupOrderClickListener, each given
 * this holder. The constructor also sets the menu title, split onto two lines at the space nearest
 * its middle. The static helpers turn a Date into a Calendar in the app's time zone and compare
 * two calendars by day, for the adapter's date headers.
 */
package app.pickup.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.OrdersListItem;

import java.util.Calendar;
import java.util.Date;

import app.bindings.ConstraintPanelBinding;
import app.bindings.PickupOrderBinding;
import app.di10.AppResources;
import com.ionos.ecommerce.R;
import app.text.StringFormatter;
import app.timezone.TimeZoneHolder;

public final class PickupOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by the adapter on each bind; null before the first bind.
     */
    public Order order;
    public final OrdersListItem orderView;
    public final OrderFilterHandler listener;
    public final OrderActionHandler orderCallback;
    public final TextView dateHeader;
    public final SwipeLayout swipeLayout;

    public PickupOrderViewHolder(
            final PickupOrderBinding binding,
            final OrderFilterHandler listener,
            final OrderActionHandler orderCallback
    ) {
        super(binding.root);

        this.listener = listener;
        this.orderCallback = orderCallback;
        this.dateHeader = binding.dateHeader;
        this.orderView = binding.orderItem;
        this.swipeLayout = binding.swipeLayout;

        final ConstraintPanelBinding swipeMenu = binding.swipeMenu;

        final View contentLayout = swipeMenu.contentLayout;
        final TextView titleText = swipeMenu.titleText;

        orderView.setItemClickListener(new PickupCallbackHandler(this));
        contentLayout.setOnClickListener(new PickupOrderClickListener(this));

        final String buttonTitle = AppResources.INSTANCE.getString(R.string.orders_scheduled_mark_as_picked_up_button);
        final String buttonText;
        // Breaks the title into two lines at the space nearest its middle.
        Integer textLength = null;
        try {
            // Scans outward from the middle, testing the left index before the right at each step.
            // Example: for "Mark as picked up" (17 chars) the scan starts at 8, then finds the
            // space at 7 on the left, giving "Mark as" and "picked up".
            int textLeftIndex = buttonTitle.length() / 2;
            int textRightIndex = textLeftIndex;
            while (textLeftIndex >= 0 && textRightIndex < buttonTitle.length()) {
                if (buttonTitle.charAt(textLeftIndex) == ' ') {
                    textLength = textLeftIndex;
                    break;
                } else if (buttonTitle.charAt(textRightIndex) == ' ') {
                    textLength = textRightIndex;
                    break;
                }
                textLeftIndex--;
                textRightIndex++;
            }
        } catch (final Exception ignored) {}
        // No space found, or one at the very start or end, leaves the title on one line; otherwise
        // that space becomes a line break.
        if (textLength != null && textLength != 0 && textLength != buttonTitle.length() - 1) {
            buttonText = StringFormatter.join(buttonTitle.substring(0, textLength), "\n", buttonTitle.substring(textLength + 1));
        } else {
            buttonText = buttonTitle;
        }
        titleText.setText(buttonText);
    }

    public static boolean isSameDay(final Calendar calendar1, final Calendar calendar2) {
        // Fields 6 and 1 are Calendar.DAY_OF_YEAR and Calendar.YEAR, so day and year must both
        // match.
        return ((calendar1.get(6) == calendar2.get(6)) && (calendar1.get(1) == calendar2.get(1)));
    }

    public static Calendar toCalendar(final Date date) {
        final Calendar calendar = Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone());
        calendar.setTime(date);
        return calendar;
    }
}
