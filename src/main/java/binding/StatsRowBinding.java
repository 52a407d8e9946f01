package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import n9.a_2;

/**
 * Binding for a stats row: getRoot returns the root layout, which holds the title and value text
 * views.
 */
public final class StatsRowBinding implements a_2 {

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView valueText;

    public StatsRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.valueText = textView2;
    }

    @Override
    // n9.a_2
    public final View getRoot() {
        return this.rootLayout;
    }
}
