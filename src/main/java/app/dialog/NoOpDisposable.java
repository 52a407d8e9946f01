/*
 * A disposable effect result whose dispose does nothing, for effects that have nothing to clean
 * up.
 */
package app.dialog;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {

    @Override
    public final void dispose() {

    }
}
