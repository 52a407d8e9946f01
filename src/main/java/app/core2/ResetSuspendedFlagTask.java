/*
 * Clears the suspended-toast flag so that a later suspended error can act again.
 */
package app.core2;

public final class ResetSuspendedFlagTask implements Runnable {
    @Override
    public final void run() {
        SuspendedToastMessage.toastShown.set(false);
    }
}
