/*
 * Stores the seven views of one product file row as the caller passes them, and getRoot exposes
 * the LinearLayout root. The file name, extension and size are plain text views. The description
 * is an edit widget, and the menu button is an image view.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one product file row (layout item_product_file).
 */
public final class ProductFileItemBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final ConstraintLayout productFileContainerConstraintLayout;

    /**
     * An EditTextWidget rather than a TextView, unlike the name, extension and size fields.
     */
    @NotNull
    public final EditTextWidget productFileDescription;

    @NotNull
    public final TextView productFileExtension;

    @NotNull
    public final ImageView productFileMenuButton;

    @NotNull
    public final TextView productFileName;

    @NotNull
    public final TextView productFileSize;

    public ProductFileItemBinding(
            @NotNull LinearLayout rootView,
            @NotNull ConstraintLayout productFileContainerConstraintLayout,
            @NotNull EditTextWidget productFileDescription,
            @NotNull TextView productFileExtension,
            @NotNull ImageView productFileMenuButton,
            @NotNull TextView productFileName,
            @NotNull TextView productFileSize
    ) {
        this.rootView = rootView;
        this.productFileContainerConstraintLayout = productFileContainerConstraintLayout;
        this.productFileDescription = productFileDescription;
        this.productFileExtension = productFileExtension;
        this.productFileMenuButton = productFileMenuButton;
        this.productFileName = productFileName;
        this.productFileSize = productFileSize;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout given as rootView, never the ConstraintLayout container, even
        // though both are row-level layouts.
        return rootView;
    }
}
