/*
 * Wraps an optional Kotlin Function0 as a Runnable so it can be passed anywhere a Runnable is
 * expected. Running it with a null callback does nothing.
 */
package app.transition2;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {

    @Nullable
    public final Function0<Unit> callback;

    public CallbackRunnable(@Nullable Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            callback.invoke();
        }
    }
}
