package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the editor progress toolbar layout's views; the toolbar is its own root.
 */
public final class EditorProgressToolbarBinding implements ViewBinding {

    @NotNull
    private final Toolbar rootView;

    @NotNull
    public final Toolbar toolbar;

    public EditorProgressToolbarBinding(@NotNull Toolbar rootView, @NotNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
