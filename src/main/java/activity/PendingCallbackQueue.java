/*
 * Queue of callbacks that run once the queue is finished; runPendingCallbacks sets the finished
 * flag and drains the list under a single lock.
 */
package activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingCallbackQueue {

    public boolean finished;

    public final Object lock = new Object();

    public final ArrayList pendingCallbacks = new ArrayList();

    public PendingCallbackQueue(final Executor executor, final Function0<Unit> backPressedCallback) {
    }

    public final void runPendingCallbacks() {
        synchronized (lock) {
            finished = true;
            final Iterator iterator = this.pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                final Function0 callback = (Function0) iterator.next();
                callback.invoke();
            }

            // Clearing comes after the loop, so a callback that throws leaves the whole list in
            // place, including the entries that already ran.
            this.pendingCallbacks.clear();
            final Unit unit = Unit.INSTANCE;
        }
    }
}
