/*
 * Result launcher returned to composables. Each launch is forwarded to the launcher field of a
 * LauncherHolder, and getContract reads the contract from Compose state, so both targets can
 * change after this object is built without the caller needing a new launcher.
 */
package compose;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityOptionsCompat;

import i.h_2;

/**
 * Launches go to the launcher in LauncherHolder. unregister is not supported and always throws.
 */
public final class ComposeResultLauncher<I, O> extends ActivityResultLauncher<I> {
    /**
     * The holder's field is read on each launch rather than captured, so it can be filled in after
     * construction.
     */
    public final LauncherHolder<I> launcher;
    /**
     * Kept as state rather than a fixed contract, so recomposition can replace it without
     * rebuilding this launcher.
     */
    public final MutableState contractState;

    public ComposeResultLauncher(LauncherHolder launcherHolder, MutableState state) {
        this.launcher = launcherHolder;
        this.contractState = state;
    }

    @Override
    public final void launch(I obj, ActivityOptionsCompat options) {
        h_2 launcher = this.launcher.launcher;
        // A null holder launcher means launch ran before initialization and throws
        // IllegalStateException.
        if (launcher != null) {
            launcher.a(obj);
        } else {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    @Override
    @kotlin.Deprecated(message = "Registration is automatically handled by rememberLauncherForActivityResult")
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    /** The contract that the composition currently holds. */
    @Override
    public final ActivityResultContract<I, ?> getContract() {
        return (ActivityResultContract<I, ?>) this.contractState.getValue();
    }
}
