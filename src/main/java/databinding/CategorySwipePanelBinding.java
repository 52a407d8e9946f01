/*
 * Keeps the views of the panel that a swiped category row reveals: the outer root, the panel
 * layout, and the disable, enable and rename buttons, all LinearLayouts. The constructor stores
 * what the caller passes, and getRoot returns the outer root, not swipePanel.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the buttons that a swiped category row reveals (layout item_category, panel
 * item_category_right_swipe_panel_include).
 */
public final class CategorySwipePanelBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout swipePanel;

    /**
     * Handles for both disable and enable are kept; the binding does not decide which one a row
     * shows for a category's current state.
     */
    @NotNull
    public final LinearLayout categoryDisable;

    @NotNull
    public final LinearLayout categoryEnable;

    @NotNull
    public final LinearLayout categoryRename;

    public CategorySwipePanelBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout swipePanel,
            @NotNull LinearLayout categoryDisable,
            @NotNull LinearLayout categoryEnable,
            @NotNull LinearLayout categoryRename
    ) {
        this.rootView = rootView;
        this.swipePanel = swipePanel;
        this.categoryDisable = categoryDisable;
        this.categoryEnable = categoryEnable;
        this.categoryRename = categoryRename;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
