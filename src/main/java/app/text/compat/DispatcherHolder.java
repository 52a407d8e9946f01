/*
 * Holds the kotlinx coroutines main dispatcher in a static field. It is copied from
 * MainDispatcherLoader once, when the class is initialized, after Dispatchers has been touched.
 */
package app.text.compat;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherHolder {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        // Touches Dispatchers so that it gets initialized
        DefaultScheduler defaultScheduler = Dispatchers.a;
        mainDispatcher = MainDispatcherLoader.dispatcher;
    }
}
