/*
 * Inflates the pass code layout directly into a PassCodeView and binds its four symbol image
 * views. The given view itself becomes rootView, and the four symbols are found by id inside it
 * one after another. A missing symbol stops the search and raises a NullPointerException naming
 * that id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.ecwid.android.passcode.view.components.PassCodeView;
import androidx.viewbinding.ViewBindings;
import ui.LayoutBinding;

public final class PassCodeBinding implements LayoutBinding {
    public final ViewGroup rootView;

    public final AppCompatImageView symbol1;

    public final AppCompatImageView symbol2;

    public final AppCompatImageView symbol3;

    public final AppCompatImageView symbol4;

    public PassCodeBinding(ViewGroup rootView,
                           AppCompatImageView symbol1,
                           AppCompatImageView symbol2,
                           AppCompatImageView symbol3,
                           AppCompatImageView symbol4) {
        this.rootView = rootView;
        this.symbol1 = symbol1;
        this.symbol2 = symbol2;
        this.symbol3 = symbol3;
        this.symbol4 = symbol4;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout straight into the pass code view and throws if a required child view is missing.
    public static PassCodeBinding inflate(LayoutInflater inflater, PassCodeView parent) {
        // Passing a parent without an attachToRoot flag attaches the inflated views to it, so they
        // already sit in the pass code view when the lookups run; the return value is not needed.
        inflater.inflate(LayoutIds.v_passcode, parent);
        int id;
        id = R.id.symbol1;
        AppCompatImageView symbol1 = ViewBindings.findChildViewById(parent, id);
        if (symbol1 != null) {
            id = R.id.symbol2;
            AppCompatImageView symbol2 = ViewBindings.findChildViewById(parent, id);
            if (symbol2 != null) {
                id = R.id.symbol3;
                AppCompatImageView symbol3 = ViewBindings.findChildViewById(parent, id);
                if (symbol3 != null) {
                    id = R.id.symbol4;
                    AppCompatImageView symbol4 = ViewBindings.findChildViewById(parent, id);
                    if (symbol4 != null) {
                        // All four lookups succeeded. The pass code view is passed as rootView, so
                        // getRoot returns the widget that was given, not a newly inflated view.
                        return new PassCodeBinding(parent, symbol1, symbol2, symbol3, symbol4);
                    }
                }
            }
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
