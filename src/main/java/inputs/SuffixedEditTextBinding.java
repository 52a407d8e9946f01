/*
 * Wraps a SuffixedEditText's child views in one object: bind looks each up once by id and fails at
 * once if the required text field is absent, and the constructor keeps the views it is given.
 */
package inputs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.SuffixedEditText;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the suffixed field's views (layout view_suffixed_edit_text): the text field and,
 * where the layout has one, the suffix shown after it.
 */
public final class SuffixedEditTextBinding implements ViewBinding {

    @NotNull
    public final SuffixedEditText rootView;

    @NotNull
    public final EditText editText;

    @Nullable
    public final TextView suffixView;

    public SuffixedEditTextBinding(@NotNull SuffixedEditText rootView, @NotNull EditText editText,
            @Nullable TextView suffixView) {
        this.rootView = rootView;
        this.editText = editText;
        this.suffixView = suffixView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static SuffixedEditTextBinding bind(@NotNull SuffixedEditText view) {
        EditText editText = view.findViewById(R.id.suffixed_edit_text_edit_text);
        // The text field is required, so a missing one throws here and names the id's resource,
        // which shows in the log which view was absent.
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.suffixed_edit_text_edit_text));
        }
        // The suffix is optional: where the layout lacks it, findViewById gives null, and
        // suffixView keeps that null.
        return new SuffixedEditTextBinding(view, editText, view.findViewById(R.id.suffixed_edit_text_suffix));
    }
}
