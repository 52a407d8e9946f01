/*
 * Collects the card widget layout's views: the navigation and editor toolbars with their
 * container, a nested binding for the editor progress toolbar, two progress bars, a loader
 * overlay, helper text and the scrolling body. The constructor takes each one from the caller and
 * stores it unchanged, and getRoot returns the CardWidget root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.ScrollViewWithFadingViews;
import com.ecwid.android.uikit.widgets.LoaderOverlay;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the card widget layout's views; the widget itself is the root.
 */
public final class CardWidgetBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    /**
     * Holds a whole binding rather than a view for the editor progress toolbar; that binding's
     * getRoot gives the toolbar view.
     */
    @NotNull
    public final EditorProgressToolbarBinding cardWidgetEditorProgressToolbar;

    /**
     * Kept apart from the navigation toolbar below, so callers can address each toolbar on its
     * own.
     */
    @NotNull
    public final Toolbar cardWidgetEditorToolbar;

    @NotNull
    public final TextView cardWidgetHelperText;

    @NotNull
    public final ProgressBar cardWidgetHorizontalProgressBar;

    @NotNull
    public final LoaderOverlay cardWidgetLoaderOverlayFrameLayout;

    @NotNull
    public final Toolbar cardWidgetNavigationToolbar;

    @NotNull
    public final ProgressBar cardWidgetProgressbar;

    @NotNull
    public final ScrollViewWithFadingViews cardWidgetScrollview;

    @NotNull
    public final FrameLayout cardWidgetToolbars;

    public CardWidgetBinding(
            @NotNull CardWidget rootView,
            @NotNull EditorProgressToolbarBinding cardWidgetEditorProgressToolbar,
            @NotNull Toolbar cardWidgetEditorToolbar,
            @NotNull TextView cardWidgetHelperText,
            @NotNull ProgressBar cardWidgetHorizontalProgressBar,
            @NotNull LoaderOverlay cardWidgetLoaderOverlayFrameLayout,
            @NotNull Toolbar cardWidgetNavigationToolbar,
            @NotNull ProgressBar cardWidgetProgressbar,
            @NotNull ScrollViewWithFadingViews cardWidgetScrollview,
            @NotNull FrameLayout cardWidgetToolbars
    ) {
        // Stores the arguments as given. The NotNull annotations record the expectation, but the
        // constructor itself does not check it.
        this.rootView = rootView;
        this.cardWidgetEditorProgressToolbar = cardWidgetEditorProgressToolbar;
        this.cardWidgetEditorToolbar = cardWidgetEditorToolbar;
        this.cardWidgetHelperText = cardWidgetHelperText;
        this.cardWidgetHorizontalProgressBar = cardWidgetHorizontalProgressBar;
        this.cardWidgetLoaderOverlayFrameLayout = cardWidgetLoaderOverlayFrameLayout;
        this.cardWidgetNavigationToolbar = cardWidgetNavigationToolbar;
        this.cardWidgetProgressbar = cardWidgetProgressbar;
        this.cardWidgetScrollview = cardWidgetScrollview;
        this.cardWidgetToolbars = cardWidgetToolbars;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
