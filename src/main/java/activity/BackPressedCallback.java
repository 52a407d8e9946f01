/*
 * Back-press handler that forwards each handleOnBackPressed call to a supplied action, passing
 * itself as the argument.
 */
package activity;

import androidx.annotation.NonNull;

public final class BackPressedCallback extends BackPressHandler {

    @NonNull
    public final BackPressAction onBack;

    public BackPressedCallback(final boolean enabled, @NonNull final BackPressAction onBack) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.invoke(this);
    }
}
