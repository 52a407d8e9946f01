/*
 * Requests focus on the wrapped one-line edit view and then asks KeyboardUtils to show the
 * keyboard for it each time run is called.
 */
package app.productvideo.callbacks;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.general.base.views.OneLineEditView;

import keyboard.KeyboardUtils;

public final class FocusRunnable implements Runnable {
    public final OneLineEditView editView;

    public FocusRunnable(final OneLineEditView editText) {
        this.editView = editText;
    }

    @Override
    public final void run() {
        final AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
        // Focus is taken before the keyboard is shown, so the keyboard call acts on a view that
        // already holds focus.
        this.editView.requestFocus();
        final KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        KeyboardUtils.showKeyboard(this.editView);
    }
}
