package app.compose2;

import b2.k0_2;

/**
 * Disposable for cases with nothing to release. dispose has no effect.
 */
public final class NoOpDisposable implements k0_2 {

    @Override
    public final void dispose() {
    }
}
