package app.customerdetails;

import android.view.MotionEvent;
import android.view.View;

import com.ecwid.android.customers.details.view.CustomerDetailsFragment;

public final class CustomerTouchListener implements View.OnTouchListener {
    public final CustomerDetailsFragment fragment;

    public CustomerTouchListener(CustomerDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CustomerDetailsFragment fragment = this.fragment;
        // Only the release of a touch saves the form: the view model gets the fragment's
        // current form values, as on the keyboard's done button.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            fragment.getViewModel().saveCustomerChanges2(fragment.readFormData());
        }
        // Returning false leaves the event unconsumed, so the view still handles clicks and
        // scrolling as usual.
        return false;
    }
}
