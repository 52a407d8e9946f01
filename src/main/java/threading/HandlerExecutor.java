/*
 * Runs each submitted task on the given Looper's thread by posting it to a Handler bound to that
 * Looper.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        // execute returns at once, and posted tasks run later, one at a time in posting order.
        handler.post(runnable);
    }
}
