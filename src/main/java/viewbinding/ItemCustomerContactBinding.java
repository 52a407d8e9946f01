/*
 * Wraps one inflated item_customer_contact row in typed fields. inflate builds the view and passes
 * it to bind. bind looks up the type, value and note TextViews by id and stores them with the root
 * LinearLayout. It throws NullPointerException, naming the first id it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ionos.ecommerce.R;

/**
 * Typed handles to one row of a customer's contacts: its type, its value and its note.
 */
public final class ItemCustomerContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView note;

    public ItemCustomerContactBinding(@NonNull LinearLayout root, @NonNull TextView type, @NonNull TextView value,
                                      @NonNull TextView note) {
        this.root = root;
        this.type = type;
        this.value = value;
        this.note = note;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCustomerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed with attachToParent false so the root still gets layout params from
        // it, and the view is then added by hand; attaching therefore needs a non-null parent.
        View view = inflater.inflate(R.layout.item_customer_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCustomerContactBinding bind(@NonNull View view) {
        // The id is reassigned before each lookup so that on failure it holds the missing one: for
        // example, when type and value are found but note is not, the message names R.id.note.
        int id = R.id.type;
        TextView type = ViewBindings.findChildViewById(view, id);
        if (type != null) {
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value != null) {
                id = R.id.note;
                TextView note = ViewBindings.findChildViewById(view, id);
                if (note != null) {
                    // The cast assumes the view given is the layout's LinearLayout root; any other
                    // view type throws ClassCastException.
                    return new ItemCustomerContactBinding((LinearLayout) view, type, value, note);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
