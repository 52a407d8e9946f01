package app.order.details;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.core2.ActivityNavigator;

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
        ActivityNavigator navigator = fragment.activityNavigator;
        // requireActivity throws when the fragment is not attached, and any dialog button leads to
        // ActivityNavigator.open.
        FragmentActivity activity = fragment.requireActivity();
        navigator.getClass();
        ActivityNavigator.open(activity);
    }

}
