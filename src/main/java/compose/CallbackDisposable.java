/*
 * Effect result whose dispose() calls remove() on the held BackCallback, tying that callback's
 * cleanup to the effect's disposal.
 */
package compose;

import androidx.compose.runtime.DisposableEffectResult;

public final class CallbackDisposable implements DisposableEffectResult {
    public final BackCallback registration;

    public CallbackDisposable(BackCallback backCallback) {
        this.registration = backCallback;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
        this.registration.remove();
    }
}
