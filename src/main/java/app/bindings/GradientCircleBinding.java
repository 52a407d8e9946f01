/*
 * Inflates a gradient circle layout into its widget and binds the root frame with its image and
 * text children. inflate adds the new root to the widget, looks up the image and then the text by
 * id, and stores the root frame as both rootView and layout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.ecwid.android.uikit.widgets.GradientCircleWidget;
import androidx.viewbinding.ViewBindings;
import ui.LayoutBinding;

public final class GradientCircleBinding implements LayoutBinding {
    public final FrameLayout rootView;

    public final FrameLayout layout;
    public final ImageView image;
    public final TextView text;

    public GradientCircleBinding(FrameLayout rootView,
                                 FrameLayout layout,
                                 ImageView image,
                                 TextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.image = image;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout, attaches it to the widget and throws if a required child view is missing.
    public static GradientCircleBinding inflate(LayoutInflater inflater, GradientCircleWidget parent) {
        // attachToRoot is false, so the view is attached by the explicit addView below rather than
        // by the inflater.
        View root = inflater.inflate(LayoutIds.v_gradient_circle_widget, parent, false);
        // This runs before the child lookups, so the root stays added to the widget even when the
        // method later throws.
        parent.addView(root);
        FrameLayout layout = (FrameLayout) root;
        int id;
        id = R.id.v_gradient_circle_image_view;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.v_gradient_circle_text_view;
            TextView text = ViewBindings.findChildViewById(root, id);
            if (text != null) {
                return new GradientCircleBinding(layout, layout, image, text);
            }
        }
        // id holds the image id when the image is missing, or the text id when only the text is
        // missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
