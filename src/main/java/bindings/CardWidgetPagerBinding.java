/*
 * Stores a root frame and four child views as public final fields, and getRoot returns the frame
 * for code written against ViewBinding.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ecwid.android.general.base.views.CardWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of the card widget pager layout (fragment_card_widget_pager).
 */
public final class CardWidgetPagerBinding implements ViewBinding {

    /**
     * Public, so the frame can be reached directly or through getRoot.
     */
    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final FloatingActionButton actionButton;

    @NotNull
    public final ProgressBar progressBar;

    @NotNull
    public final ViewPager viewPager;

    /**
     * Each argument is assigned once to its matching final field, so a binding keeps pointing at
     * these views for its whole life.
     */
    public CardWidgetPagerBinding(
            @NotNull FrameLayout rootView,
            @NotNull CardWidget cardWidget,
            @NotNull FloatingActionButton actionButton,
            @NotNull ProgressBar progressBar,
            @NotNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the frame, not the card widget or the pager.
        return rootView;
    }
}
