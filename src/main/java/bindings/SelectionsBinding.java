/*
 * Keeps four linear layouts as the caller passes them: the root, an inner layout, and the layouts
 * for multiple and single selection. The class finds no views itself. getRoot returns rootView,
 * which the constructor stores apart from rootLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the new option screen's selection type section.
 */
public final class SelectionsBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout rootLayout;

    /**
     * The multiple and single layouts are separate views. Which of them reads as chosen is left to
     * the code that uses this binding.
     */
    @NotNull
    public final LinearLayout layoutOptionCreationNewSelectionOptionLayoutMultiple;

    @NotNull
    public final LinearLayout layoutOptionCreationNewSelectionOptionLayoutSingle;

    public SelectionsBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout rootLayout,
            @NotNull LinearLayout layoutOptionCreationNewSelectionOptionLayoutMultiple,
            @NotNull LinearLayout layoutOptionCreationNewSelectionOptionLayoutSingle
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.layoutOptionCreationNewSelectionOptionLayoutMultiple = layoutOptionCreationNewSelectionOptionLayoutMultiple;
        this.layoutOptionCreationNewSelectionOptionLayoutSingle = layoutOptionCreationNewSelectionOptionLayoutSingle;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
