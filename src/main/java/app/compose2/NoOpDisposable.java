/*
 * DisposableEffect result whose dispose does nothing, for effects needing no cleanup.
 */
package app.compose2;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {

    @Override
    public final void dispose() {
    }
}
