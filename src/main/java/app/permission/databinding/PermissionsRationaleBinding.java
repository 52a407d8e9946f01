/*
 * Holds the views of the permissions rationale layout, found elsewhere and passed in, with the
 * root CardListWidget returned by getRoot.
 */
package app.permission.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.uikit.widgets.CardListWidget;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_permissions_rationale layout's views.
 */
public final class PermissionsRationaleBinding implements ViewBinding {

    @NotNull
    private final CardListWidget rootView;

    @NotNull
    public final CardListWidget card;

    @NotNull
    public final RecyclerView list;

    @NotNull
    public final TextView subtitle;

    @NotNull
    public final TextView title;

    /**
     * The views are stored as given, with no lookup or check here; the NotNull annotations require
     * callers to pass all five.
     */
    public PermissionsRationaleBinding(
            @NotNull CardListWidget rootView,
            @NotNull CardListWidget card,
            @NotNull RecyclerView list,
            @NotNull TextView subtitle,
            @NotNull TextView title
    ) {
        this.rootView = rootView;
        this.card = card;
        this.list = list;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
