/*
 * Pairs a linear root layout with a single one-line row view. getRoot returns the linear layout,
 * and both references are fixed at construction.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.ecwid.android.general.base.views.OneLineView;
import ui.LayoutBinding;

public final class LinearOneLineBinding implements LayoutBinding {
    public final LinearLayout rootView;

    public final OneLineView line;

    public LinearOneLineBinding(LinearLayout rootView, OneLineView line) {
        this.rootView = rootView;
        this.line = line;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
