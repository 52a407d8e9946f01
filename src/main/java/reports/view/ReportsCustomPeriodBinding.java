/*
 * Holds the custom report period layout's views: a LinearLayout root, start and end rows
 * (OneLineView) and an apply button, all set once through the constructor.
 */
package reports.view;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.OneLineView;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_reports_custom_period layout's views.
 */
public final class ReportsCustomPeriodBinding implements ViewBinding {

    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final OneLineView end;

    @NotNull
    public final OneLineView start;

    @NotNull
    public final MaterialButton apply;

    /**
     * end comes before start in the parameter list, and both are OneLineView, so swapped arguments
     * compile unnoticed.
     */
    public ReportsCustomPeriodBinding(
            @NotNull LinearLayout rootView,
            @NotNull OneLineView end,
            @NotNull OneLineView start,
            @NotNull MaterialButton apply
    ) {
        this.rootView = rootView;
        this.end = end;
        this.start = start;
        this.apply = apply;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
