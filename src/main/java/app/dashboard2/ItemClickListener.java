package app.dashboard2;

import android.view.View;
import android.view.ViewGroup;

import com.ecwid.android.features.customers.common.view.CustomerListItem;
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView;

import app.search.ButtonBinder;

import app.contacts.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int variant;

    public final ViewGroup parent;

    public ItemClickListener(ViewGroup viewGroup, int i) {
        this.variant = i;
        this.parent = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the variant does not match the parent's
                // real type, and the same holds for the other branch.
                DashboardTodoItemView dashboardTodoItemView = (DashboardTodoItemView) this.parent;
                int i = DashboardTodoItemView.stability;
                ButtonBinder.performClickFeedback(view);
                Function0<Unit> function0 = dashboardTodoItemView.getCheckItem();
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                CustomerListItem customerListItem = (CustomerListItem) this.parent;
                Customer customer = customerListItem.customer;
                // Nothing runs when the row has no customer bound or no click listener set.
                if (customer != null) {
                    Function1<Customer, Unit> function1 = customerListItem.getOnCustomerClick();
                    if (function1 != null) {
                        function1.invoke(customer);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
