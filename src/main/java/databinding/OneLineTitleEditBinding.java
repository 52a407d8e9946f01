/*
 * Keeps final references to the title, value field and value icon of a one-line title edit layout,
 * set once by the public constructor without lookup or checks. The root is held privately as a
 * plain View and exposed only through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the one-line title edit layout's views; the view itself is the root.
 */
public final class OneLineTitleEditBinding implements ViewBinding {

    @NotNull
    private final View rootView;

    @NotNull
    public final TextView oneLineValueInputTitle;

    @NotNull
    public final EditText oneLineValueInputValue;

    @NotNull
    public final ImageView oneLineValueInputValueIcon;

    /**
     * Arguments are stored in order with no validation, so the caller decides which views fill
     * each role.
     */
    public OneLineTitleEditBinding(
            @NotNull View rootView,
            @NotNull TextView oneLineValueInputTitle,
            @NotNull EditText oneLineValueInputValue,
            @NotNull ImageView oneLineValueInputValueIcon
    ) {
        this.rootView = rootView;
        this.oneLineValueInputTitle = oneLineValueInputTitle;
        this.oneLineValueInputValue = oneLineValueInputValue;
        this.oneLineValueInputValueIcon = oneLineValueInputValueIcon;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
