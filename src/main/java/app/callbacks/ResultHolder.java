/*
 * Declares a callback type that receives one Kotlin Result value.
 */
package app.callbacks;

import kotlin.Result;

public interface ResultHolder<T> {

    public interface Callback2<T> {
        void deliver(Result<T> result);
    }

}
