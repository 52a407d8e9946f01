/*
 * Holds the proportional horizontal view's parts: a LinearLayout root, a container, a labels row,
 * a loading view and a title, all fixed at construction. getRoot returns the private root.
 */
package reports.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the view_reports_proportional_horizontal_view layout's views.
 */
public final class ReportsProportionalHorizontalViewBinding implements ViewBinding {

    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final LinearLayout container;

    @NotNull
    public final LinearLayout labels;

    /**
     * Typed as plain View, so the binding accepts any view here, and callers get only View's
     * methods without a cast.
     */
    @NotNull
    public final View loading;

    @NotNull
    public final TextView title;

    public ReportsProportionalHorizontalViewBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout container,
            @NotNull LinearLayout labels,
            @NotNull View loading,
            @NotNull TextView title
    ) {
        this.rootView = rootView;
        this.container = container;
        this.labels = labels;
        this.loading = loading;
        this.title = title;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
