/*
 * Pairs two LinearLayouts and exposes the first one as the binding's root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutPairBinding implements ViewBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;

    /**
     * Argument order matters: the first becomes headerLayout and the root, and the second becomes
     * bodyLayout.
     */
    public LinearLayoutPairBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.headerLayout = linearLayout;
        this.bodyLayout = linearLayout2;
    }

    @Override
    public final View getRoot() {
        return headerLayout;
    }
}
