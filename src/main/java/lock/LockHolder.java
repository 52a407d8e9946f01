/*
 * Holds a single process-wide coroutine mutex that starts unlocked.
 */
package lock;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.MutexKt;

public final class LockHolder {
    public static final MutexImpl mutex = (MutexImpl) MutexKt.Mutex(false);
}
