/*
 * Handles the items of an order contact popup menu, acting on the contact data it was built with.
 * Copy puts the phone number on the clipboard, and call opens the dialer with the number filled
 * in. Map opens a maps search for the address in a new task, and contact asks for permission
 * before creating a device contact.
 */
package app.order.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ionos.ecommerce.R;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import contacts.ContactData;

public final class OrderContactMenuListener implements PopupMenu.OnMenuItemClickListener
{

    /**
     * May be null; every branch then does nothing.
     */
    public final ContactData contact;
    public final OrderDetailsFragment fragment;

    public OrderContactMenuListener(OrderDetailsFragment fragment, ContactData contactData)
    {
        this.contact = contactData;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem it)
    {
        ContactData event;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        int itemId = it.getItemId();

        if (itemId == R.id.copy) {
            event = contact;
            if (event != null) {
                // Both the clip label and its content are the contact's phone (the item shows only with one).
                ClipData clipData = ClipData.newPlainText(event.getPhone(), event.getPhone());
                ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clipData);
            }
        } else if (itemId == R.id.call) {
            event = contact;
            if (event != null) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not start
                // the call itself.
                Intent intent = new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + event.getPhone()));
                fragment.startActivity(intent);
            }
        } else if (itemId == R.id.map) {
            event = contact;
            if (event != null) {
                // The contact's address is used as the map search query.
                Uri googleMapsUri = Uri.parse("https://maps.google.com/maps?q=" + Uri.encode(event.getAddress()));
                Intent mapIntent = new Intent("android.intent.action.VIEW", googleMapsUri);
                Context context = fragment.requireContext();
                context.getClass();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(mapIntent.addFlags(268435456));
            }
        } else if (itemId == R.id.contact) {
            event = contact;
            if (event != null) {
                OrderDetailsFragment orderDetailsFragment = fragment;
                orderDetailsFragment.getClass();
                CreateContactLambda function1 = new CreateContactLambda(orderDetailsFragment, event);
                // Contact creation runs once the fragment's permission requester has the permission, with a lambda built from
                // the contact data.
                orderDetailsFragment.getPermissionRequester().requestPermissions(function1);
            }
        }
        // Every click is reported as consumed, even for an unknown item id or a null contact where
        // no branch acted.
        return true;
    }
}
