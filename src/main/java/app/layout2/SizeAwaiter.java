package app.layout2;

import app.imageloader.Continuation2;

public interface SizeAwaiter {

    /**
     * Callers pass the continuation to resume once the size is known.
     */
    Object awaitSize(Continuation2 continuation);
}
