/*
 * Holds a card root, an open-with button, a separate card widget field, a content layout and a
 * loading text, all assigned once, and getRoot returns the card root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the file screen's views (fragment_file). The root is the card widget itself.
 */
public final class FileBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton openWithButton;

    /**
     * Kept apart from rootView even though both are CardWidget; the constructor takes rootView
     * first and cardWidget third.
     */
    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final LinearLayout contentView;

    /**
     * The loading text and the content sit in separate fields, and the class leaves any switching
     * between them to its callers.
     */
    @NotNull
    public final TextView loadingTextView;

    public FileBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton openWithButton,
            @NotNull CardWidget cardWidget,
            @NotNull LinearLayout contentView,
            @NotNull TextView loadingTextView
    ) {
        this.rootView = rootView;
        this.openWithButton = openWithButton;
        this.cardWidget = cardWidget;
        this.contentView = contentView;
        this.loadingTextView = loadingTextView;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns rootView, not cardWidget.
        return rootView;
    }
}
