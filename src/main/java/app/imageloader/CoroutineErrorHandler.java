/*
 * Registers as a coroutine context element under the given CoroutineExceptionHandler key.
 * handleException reads the stored ImageLoader and calls getClass on it, which throws
 * NullPointerException if the field is null. It does nothing else with the exception.
 */
package app.imageloader;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import coil.ImageLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ImageLoader logger;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, ImageLoader logger) {
        super(key);
        this.logger = logger;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        ImageLoader logger = this.logger;
        logger.getClass();
    }
}
