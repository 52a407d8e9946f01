package app.dialog;

import b2.k0_2;

public final class NoOpDisposable implements k0_2 {

    @Override
    public final void dispose() {

    }
}
