/*
 * Holds five already-found views of the reports dashboard card as typed fields, so callers need no
 * repeated lookups. The class has no inflate or bind step, so whoever calls the constructor must
 * find and supply the views. getRoot hands back the CardView passed first.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the reports dashboard layout's views (fragment_reports_dashboard).
 */
public final class ReportsDashboardBinding implements ViewBinding {

    /**
     * Kept private so callers reach the card only through getRoot, which the ViewBinding contract
     * treats as the view to show.
     */
    @NotNull
    private final CardView rootView;

    @NotNull
    public final ImageView calendarIcon;

    @NotNull
    public final CircularProgressIndicator progressIndicator;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final TextView subtitle;

    public ReportsDashboardBinding(
            @NotNull CardView rootView,
            @NotNull ImageView calendarIcon,
            @NotNull CircularProgressIndicator progressIndicator,
            @NotNull RecyclerView recyclerView,
            @NotNull TextView subtitle
    ) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
