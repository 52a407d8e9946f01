package app.order.details;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import settings.SettingsLauncher;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

public final class OrderDialogClickListener implements DialogInterface.OnClickListener
{

    public final OrderDetailsFragment fragment;

    public OrderDialogClickListener(OrderDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i)
    {
        // The reminder needs push notifications: their system settings open.
        SettingsLauncher navigator = new SettingsLauncher();
        // requireActivity throws when the fragment is not attached, and any dialog button leads to
        // the notification settings.
        FragmentActivity activity = fragment.requireActivity();
        navigator.openNotificationSettings(activity);
    }

}
