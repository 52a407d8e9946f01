package compose;

import b2.l1_2;

import i.b_2;
import i.h_2;

/**
 * Launches go to the launcher in LauncherHolder. b is not supported and always throws.
 */
public final class ComposeResultLauncher<I, O> extends b_2<I> {
    public final LauncherHolder<I> launcher;
    public final l1_2 contractState;

    public ComposeResultLauncher(LauncherHolder launcherHolder, l1_2 state) {
        this.launcher = launcherHolder;
        this.contractState = state;
    }

    @Override // i.b_2
    public final void a(Object obj) {
        // Throws IllegalStateException if called before the holder's launcher is set.
        h_2 launcher = this.launcher.launcher;
        if (launcher != null) {
            launcher.a(obj);
        } else {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    @Override // i.b_2
    @kotlin.Deprecated(message = "Registration is automatically handled by rememberLauncherForActivityResult")
    public final void b() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
