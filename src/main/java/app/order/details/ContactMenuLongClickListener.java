/*
 * On a long press, opens a popup of contact actions for the order. Every item is tinted with the
 * primary label colour, and the copy item is shown only when the shipping person has a non-blank
 * phone. Item taps go to an OrderContactMenuListener built from the fragment and its contact data.
 */
package app.order.details;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import contacts.ContactData;
import app.resources.ColorResources;
import app.search.MenuItemTinter;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import kotlin.text.StringsKt;

import app.di10.MenuIds;
import com.ionos.ecommerce.R;

public final class ContactMenuLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public ContactMenuLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        String str;
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        Order order = orderDetailsFragment.order;
        PersonInfo personInfo;
        if (order != null) {
            personInfo = order.shippingPerson;
        } else {
            personInfo = null;
        }
        // A missing order, shipping person or phone each becomes an empty string, which counts as
        // blank; a phone made only of spaces is blank too and hides copy.
        if (personInfo == null || (str = personInfo.getPhone()) == null) {
            str = "";
        }
        boolean z = !StringsKt.isBlank(str);
        ContactData contactData = orderDetailsFragment.contactData;
        PopupMenu popupMenu = new PopupMenu(orderDetailsFragment.getContext(), view);
        popupMenu.inflate(MenuIds.menu_order_contact);
        Menu menu = popupMenu.getMenu();
        int i2 = 0;
        // i2 advances only after a successful tint; a null item throws instead, so the loop never
        // skips an entry.
        while (i2 < menu.size()) {
            MenuItem item = menu.getItem(i2);
            if (item != null) {
                MenuItemTinter.tint(ColorResources.u2_label_primary, item);
                i2++;
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
        // the copy action only makes sense when there is a phone number
        popupMenu.getMenu().findItem(R.id.copy).setVisible(z);
        // The listener captures contactData as read now, not as it is when an item is later
        // tapped.
        popupMenu.setOnMenuItemClickListener(new OrderContactMenuListener(orderDetailsFragment, contactData));
        popupMenu.show();
        // Returning true consumes the long press.
        return true;
    }
}
