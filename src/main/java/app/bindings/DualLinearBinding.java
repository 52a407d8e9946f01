/*
 * Holds two linear layouts, the outer one returned by getRoot and an inner content layout, both
 * fixed at construction.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import ui.LayoutBinding;

public final class DualLinearBinding implements LayoutBinding {
    public final LinearLayout rootView;

    public final LinearLayout content;

    public DualLinearBinding(LinearLayout rootView, LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
