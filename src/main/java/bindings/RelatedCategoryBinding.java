/*
 * Holds the views of the related category screen as the caller passes them: a swipe layout whose
 * right panel is a nested binding, a selected-item area with an icon in a gradient circle and a
 * name, and a settings area with a switch and a quantity editor. The constructor only stores these
 * views. Nothing here inflates a layout or looks a view up, so the caller must pass views from one
 * inflated tree. getRoot hands back the root card, so code typed only against ViewBinding can
 * attach or remove the whole screen as one view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.bindings.LinearGroupBinding;
import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.GradientCircleWidget;
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the related category screen's views. The root card widget is also the screen's card widget.
 */
public final class RelatedCategoryBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final LinearLayout categorySettingsLayout;

    @NotNull
    public final LongEditTextWidget quantityWidget;

    @NotNull
    public final LinearLayout selectedItem;

    @NotNull
    public final LinearLayout selectedItemContainer;

    @NotNull
    public final GradientCircleWidget gradientCircle;

    @NotNull
    public final ImageView iconImageView;

    /**
     * Unlike the other fields, this is a nested binding and not a view. Its views are reached
     * through that binding.
     */
    @NotNull
    public final LinearGroupBinding rightSwipePanel;

    @NotNull
    public final SwipeLayout swipeLayout;

    @NotNull
    public final TextView nameTextView;

    @NotNull
    public final SwitchCompat switchCategorySettings;

    public RelatedCategoryBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull LinearLayout categorySettingsLayout,
            @NotNull LongEditTextWidget quantityWidget,
            @NotNull LinearLayout selectedItem,
            @NotNull LinearLayout selectedItemContainer,
            @NotNull GradientCircleWidget gradientCircle,
            @NotNull ImageView iconImageView,
            @NotNull LinearGroupBinding rightSwipePanel,
            @NotNull SwipeLayout swipeLayout,
            @NotNull TextView nameTextView,
            @NotNull SwitchCompat switchCategorySettings
    ) {
        // Each argument is stored as given, with no lookup or check. The @NotNull marks are
        // annotations only and do not reject a null at run time.
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.categorySettingsLayout = categorySettingsLayout;
        this.quantityWidget = quantityWidget;
        this.selectedItem = selectedItem;
        this.selectedItemContainer = selectedItemContainer;
        this.gradientCircle = gradientCircle;
        this.iconImageView = iconImageView;
        this.rightSwipePanel = rightSwipePanel;
        this.swipeLayout = swipeLayout;
        this.nameTextView = nameTextView;
        this.switchCategorySettings = switchCategorySettings;
    }

    /**
     * Returns rootView, so a caller that knows only the ViewBinding interface gets the root card
     * and not an inner view.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
