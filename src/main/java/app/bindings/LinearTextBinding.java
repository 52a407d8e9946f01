/*
 * Holds a linear root layout and a title text view, both set once in the constructor; getRoot
 * returns the linear layout.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.LayoutBinding;

public final class LinearTextBinding implements LayoutBinding {
    public final LinearLayout rootView;

    public final TextView title;

    public LinearTextBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
