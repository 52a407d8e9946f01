/*
 * Gathers the card list widget's views into final fields, so callers reach its toolbars, progress
 * indicators, content area, loader overlay and search controls by name. The caller supplies every
 * view to the constructor, which stores them in argument order without lookups or null checks.
 * getRoot returns the widget itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.uikit.widgets.CardListWidget;

/**
 * Typed handles to the card list widget's views (layout view_card_list_widget).
 */
public final class CardListBinding implements ViewBinding {

    /**
     * The root is the custom CardListWidget, so callers get that widget type directly rather than
     * a plain layout.
     */
    @NonNull
    public final CardListWidget rootView;

    @NonNull
    public final Toolbar editorToolbar;

    @NonNull
    public final FrameLayout toolbarsLayout;

    /**
     * Two progress bars are kept, this horizontal one and progressView below; the binding itself
     * does not choose which one is shown.
     */
    @NonNull
    public final ProgressBar horizontalProgressBar;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final Toolbar navigationToolbar;

    @NonNull
    public final FrameLayout overlayLoader;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final SearchToolbar searchToolbar;

    public CardListBinding(
            @NonNull CardListWidget rootView,
            @NonNull Toolbar editorToolbar,
            @NonNull FrameLayout toolbarsLayout,
            @NonNull ProgressBar horizontalProgressBar,
            @NonNull LinearLayout contentView,
            @NonNull Toolbar navigationToolbar,
            @NonNull FrameLayout overlayLoader,
            @NonNull ProgressBar progressView,
            @NonNull ImageView searchIcon,
            @NonNull SearchToolbar searchToolbar
    ) {
        this.rootView = rootView;
        this.editorToolbar = editorToolbar;
        this.toolbarsLayout = toolbarsLayout;
        this.horizontalProgressBar = horizontalProgressBar;
        this.contentView = contentView;
        this.navigationToolbar = navigationToolbar;
        this.overlayLoader = overlayLoader;
        this.progressView = progressView;
        this.searchIcon = searchIcon;
        this.searchToolbar = searchToolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
