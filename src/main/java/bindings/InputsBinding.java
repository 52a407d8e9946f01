/*
 * Holds final references to five LinearLayout views of one layout so callers reach them without
 * lookups. A caller builds it by passing all five views to the constructor, and getRoot hands back
 * rootView as the layout's top view. Nothing here inflates or searches, so the views must already
 * exist when the constructor runs.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the new option screen's input type section.
 */
public final class InputsBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * A separate reference from rootView; the constructor does not require the two to be different
     * views.
     */
    @NotNull
    public final LinearLayout rootLayout;

    @NotNull
    public final LinearLayout layoutOptionCreationNewInputOptionDate;

    @NotNull
    public final LinearLayout layoutOptionCreationNewInputOptionFile;

    @NotNull
    public final LinearLayout layoutOptionCreationNewInputOptionText;

    /**
     * Stores each argument as given. The three option layouts are told apart only by position, so
     * swapping arguments would silently swap the date, file and text handles.
     */
    public InputsBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout rootLayout,
            @NotNull LinearLayout layoutOptionCreationNewInputOptionDate,
            @NotNull LinearLayout layoutOptionCreationNewInputOptionFile,
            @NotNull LinearLayout layoutOptionCreationNewInputOptionText
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.layoutOptionCreationNewInputOptionDate = layoutOptionCreationNewInputOptionDate;
        this.layoutOptionCreationNewInputOptionFile = layoutOptionCreationNewInputOptionFile;
        this.layoutOptionCreationNewInputOptionText = layoutOptionCreationNewInputOptionText;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
