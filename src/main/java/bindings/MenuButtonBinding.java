/*
 * Pairs a MenuButton root with its TextView, so callers set the label through textView and attach
 * the button through getRoot. The constructor supplies both.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.menu.MenuButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the menu button's views (layout view_menu_button).
 */
public final class MenuButtonBinding implements ViewBinding {

    @NotNull
    public final MenuButton rootView;

    @NotNull
    public final TextView textView;

    public MenuButtonBinding(@NotNull MenuButton rootView, @NotNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
