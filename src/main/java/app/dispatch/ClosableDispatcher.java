/*
 * Pairs a coroutine dispatcher with a close call that releases it.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface ClosableDispatcher {

    @NotNull
    CoroutineDispatcher getDispatcher();

    void close();
}
