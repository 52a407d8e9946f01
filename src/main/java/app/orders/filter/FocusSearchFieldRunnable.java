/*
 * Focuses the save-filter text field of its fragment, then shows the soft keyboard for the inner
 * input view. As a Runnable, it can be posted to run later.
 */
package app.orders.filter;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSaveFilterFragment;
import com.ecwid.android.ui.orders.filterorders.view.FilterOrdersSaveEditText;

import com.google.android.material.textfield.TextInputEditText;

import keyboard.KeyboardUtils;

public final class FocusSearchFieldRunnable implements Runnable {
    public final FilterOrdersSaveFilterFragment fragment;

    public FocusSearchFieldRunnable(FilterOrdersSaveFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterOrdersSaveEditText filterOrdersSaveEditText = this.fragment.editText;
        if (filterOrdersSaveEditText == null) {
            filterOrdersSaveEditText = null;
        }
        // Focus is requested before the keyboard is shown, so the keyboard's input goes to this
        // field.
        filterOrdersSaveEditText.requestFocus();
        KeyboardUtils.INSTANCE.getClass();
        TextInputEditText textInputEditText = filterOrdersSaveEditText.editText;
        if (textInputEditText == null) {
            textInputEditText = null;
        }
        KeyboardUtils.showKeyboard(textInputEditText);
    }
}
