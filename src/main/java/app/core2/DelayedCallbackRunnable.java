/*
 * Runnable that, when run, passes a stored int to the callback held by a ScopedViewHolder.
 */
package app.core2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedCallbackRunnable implements Runnable {

    public final ScopedViewHolder callbackHolder;

    public final int value;

    public DelayedCallbackRunnable(final ScopedViewHolder callbackHolder, final int value) {
        this.callbackHolder = callbackHolder;
        this.value = value;
    }

    @Override
    public final void run() {
        // The callback is read when the runnable runs, not when it is built, so if it is null by
        // then the run does nothing.
        final Function1<Integer, Unit> callback = callbackHolder.callback;
        if (callback != null) {
            callback.invoke(value);
        }
    }
}
