/*
 * Stores a root and five LinearLayout children as public final fields, and getRoot returns the
 * root for ViewBinding callers. Every field has the same type, so whether each field points at the
 * right view depends entirely on argument order at construction.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the new option screen's preset choices section.
 */
public final class ChoicesBinding implements ViewBinding {

    /**
     * rootView and rootLayout are separate fields: getRoot uses only rootView, and nothing here
     * makes the two the same object.
     */
    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout rootLayout;

    /**
     * The four choice containers (color, custom, size, style) are declared in alphabetical order,
     * and the constructor expects them in that same order.
     */
    @NotNull
    public final LinearLayout layoutOptionCreationSelectionChoicesLayoutColor;

    @NotNull
    public final LinearLayout layoutOptionCreationSelectionChoicesLayoutCustom;

    @NotNull
    public final LinearLayout layoutOptionCreationSelectionChoicesLayoutSize;

    @NotNull
    public final LinearLayout layoutOptionCreationSelectionChoicesLayoutStyle;

    /**
     * There are six LinearLayout parameters in a row, so swapping any two compiles and silently
     * points a field at the wrong container.
     */
    public ChoicesBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout rootLayout,
            @NotNull LinearLayout layoutOptionCreationSelectionChoicesLayoutColor,
            @NotNull LinearLayout layoutOptionCreationSelectionChoicesLayoutCustom,
            @NotNull LinearLayout layoutOptionCreationSelectionChoicesLayoutSize,
            @NotNull LinearLayout layoutOptionCreationSelectionChoicesLayoutStyle
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.layoutOptionCreationSelectionChoicesLayoutColor = layoutOptionCreationSelectionChoicesLayoutColor;
        this.layoutOptionCreationSelectionChoicesLayoutCustom = layoutOptionCreationSelectionChoicesLayoutCustom;
        this.layoutOptionCreationSelectionChoicesLayoutSize = layoutOptionCreationSelectionChoicesLayoutSize;
        this.layoutOptionCreationSelectionChoicesLayoutStyle = layoutOptionCreationSelectionChoicesLayoutStyle;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns rootView, not rootLayout.
        return rootView;
    }
}
