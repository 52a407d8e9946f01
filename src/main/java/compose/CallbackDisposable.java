package compose;

import b2.k0_2;

/**
 * Ties the back callback's lifetime to disposal: dispose removes it.
 */
public final class CallbackDisposable implements k0_2 {
    public final BackCallback registration;

    public CallbackDisposable(BackCallback backCallback) {
        this.registration = backCallback;
    }

    @Override // b2.k0_2
    public final void dispose() {
        this.registration.remove();
    }
}
