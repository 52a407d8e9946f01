/*
 * Holds one cell of the ribbon color grid. inflate builds the cell's view from its layout and
 * passes it to bind, which finds the color preview child by id and keeps it with the root, so
 * callers reach both through final fields without further lookups.
 */
package as;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ecwid.android.features.products.display.view.RibbonColorPickerView;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to one cell of the ribbon color grid (layout view_ribbon_color_picker_element).
 */
public final class ViewRibbonColorPickerElementBinding implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final RibbonColorPickerView viewRibbonColorPickerElementColorPreview;

    public ViewRibbonColorPickerElementBinding(
            @NotNull FrameLayout rootView,
            @NotNull RibbonColorPickerView viewRibbonColorPickerElementColorPreview
    ) {
        this.rootView = rootView;
        this.viewRibbonColorPickerElementColorPreview = viewRibbonColorPickerElementColorPreview;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static ViewRibbonColorPickerElementBinding inflate(
            @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the cell's own root rather than the parent,
        // which is what bind needs to cast. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.view_ribbon_color_picker_element, parent, false);
        // The cell joins the parent only when asked. A true flag with a null parent fails here, at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NotNull
    public static ViewRibbonColorPickerElementBinding bind(@NotNull View rootView) {
        int id = R.id.view_ribbon_color_picker_element_color_preview;
        RibbonColorPickerView preview = ViewBindings.findChildViewById(rootView, id);
        // The preview is the one required child. If the layout lacks it, the exception names the
        // missing id's resource so the layout can be found.
        if (preview == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The root is cast to FrameLayout, so bind accepts only a view whose root is that type;
        // any other root throws ClassCastException.
        return new ViewRibbonColorPickerElementBinding((FrameLayout) rootView, preview);
    }
}
