/*
 * Holds the views of a card widget layout: three toolbars, a progress bar, a scrolling bounded
 * content area and a loader overlay, each passed in through the public constructor and kept as a
 * final public field. rootView is private and typed only as View, so getRoot is the only way to
 * reach the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.BoundedLinearLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the new card widget layout's views; the widget itself is the root.
 */
public final class NewCardWidgetBinding implements ViewBinding {

    @NotNull
    private final View rootView;

    @NotNull
    public final Toolbar navigationToolbar;

    @NotNull
    public final ProgressBar progressView;

    @NotNull
    public final BoundedLinearLayout contentView;

    @NotNull
    public final Toolbar editorToolbar;

    @NotNull
    public final FrameLayout overlayLoader;

    @NotNull
    public final ScrollView scrollView;

    @NotNull
    public final Toolbar transparentToolbar;

    /**
     * Three Toolbar parameters are spread among other types; since swapping any two of them still
     * compiles, keep callers in this exact order.
     */
    public NewCardWidgetBinding(
            @NotNull View rootView,
            @NotNull Toolbar navigationToolbar,
            @NotNull ProgressBar progressView,
            @NotNull BoundedLinearLayout contentView,
            @NotNull Toolbar editorToolbar,
            @NotNull FrameLayout overlayLoader,
            @NotNull ScrollView scrollView,
            @NotNull Toolbar transparentToolbar
    ) {
        this.rootView = rootView;
        this.navigationToolbar = navigationToolbar;
        this.progressView = progressView;
        this.contentView = contentView;
        this.editorToolbar = editorToolbar;
        this.overlayLoader = overlayLoader;
        this.scrollView = scrollView;
        this.transparentToolbar = transparentToolbar;
    }

    /**
     * Returns the root exactly as stored.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
