/*
 * Stores the root layout, two date rows and an apply button as final public fields, and getRoot
 * returns the root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.OneLineView;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the custom time range screen's views (fragment_custom_time_range_picker).
 */
public final class CustomTimeRangeBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * fromDate and toDate are both OneLineView and are passed in that order, so swapping them
     * still compiles.
     */
    @NotNull
    public final OneLineView fromDate;

    @NotNull
    public final OneLineView toDate;

    @NotNull
    public final MaterialButton applyButton;

    public CustomTimeRangeBinding(
            @NotNull LinearLayout rootView,
            @NotNull OneLineView fromDate,
            @NotNull OneLineView toDate,
            @NotNull MaterialButton applyButton
    ) {
        this.rootView = rootView;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.applyButton = applyButton;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout root.
        return rootView;
    }
}
