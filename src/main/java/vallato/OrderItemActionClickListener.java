/*
 * One click handler class serving two hosts, chosen by actionType. 0 treats the host as an
 * OrderItemFragment and deletes its current order item. Any other value treats the host as a
 * NotificationsSettingsFragment and opens the notification settings. The host passed in must match
 * the type its actionType implies, or the cast in onClick throws a ClassCastException.
 */
package vallato;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.orders.mapping.OrderItem;
import app.orderitem.ui.OrderItemPresenter;
import app.orderitem.ui.SessionInitializer;
import cache.CacheRegistry;
import orderitems.OrderItemDeletedEvent;
import settings.SettingsLauncher;

import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;
import com.ecwid.android.settings.notifications.view.NotificationsSettingsFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

public final class OrderItemActionClickListener implements View.OnClickListener {
    /**
     * Selects both the action and the cast applied to host, so 0 must be paired only with an
     * OrderItemFragment.
     */
    public final int actionType;
    public final BaseViewBindingFragmentTemplate host;

    public OrderItemActionClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
        this.actionType = i;
        this.host = baseViewBindingFragmentTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionType;
        BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate = this.host;
        switch (i) {
            case 0:
                // The delete path needs the presenter's fragment, its result key and the cached
                // order item all to be non-null; if any is null the click does nothing.
                OrderItemPresenter orderItemPresenter = ((OrderItemFragment) baseViewBindingFragmentTemplate).presenter;
                OrderItemFragment orderItemFragment = orderItemPresenter.fragment;
                if (orderItemFragment != null) {
                    String resultKey = orderItemFragment.getResultKey();
                    if (resultKey != null) {
                        OrderItem orderItem = CacheRegistry.obtain(resultKey).orderItem;
                        if (orderItem != null) {
                            // The presenter is reset first, then the OrderItemDeletedEvent
                            // carrying the item goes to the default EventBus, then the session is
                            // cleared.
                            orderItemPresenter.reset();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new OrderItemDeletedEvent(orderItem));
                            orderItemPresenter.router.getClass();
                            SessionInitializer.clearSession();
                        }
                    }
                }
                return;
            default:
                // Covers every actionType other than 0, negatives included.
                NotificationsSettingsFragment notificationsSettingsFragment = (NotificationsSettingsFragment) baseViewBindingFragmentTemplate;
                SettingsLauncher settingsNavigator = notificationsSettingsFragment.settingsNavigator;
                // The host's activity is passed to the navigator that opens the notification
                // settings.
                FragmentActivity requireActivity = notificationsSettingsFragment.requireActivity();
                settingsNavigator.openNotificationSettings(requireActivity);
                return;
        }
    }
}
