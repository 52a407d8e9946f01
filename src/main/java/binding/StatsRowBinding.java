/*
 * Holds the views of a stats row: a LinearLayout root and two TextViews, the first stored as
 * titleText and the second as valueText. getRoot returns the LinearLayout as the binding's root
 * view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatsRowBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView valueText;

    public StatsRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.valueText = textView2;
    }

    @Override
    // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
