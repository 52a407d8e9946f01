/*
 * Atomically decrements the given counter and returns its new value.
 */
package app.product.sync

import java.util.concurrent.atomic.AtomicInteger

internal val CounterDecrementRef: (AtomicInteger) -> Int
    get() = { counter: AtomicInteger ->
        counter.decrementAndGet()
    }
