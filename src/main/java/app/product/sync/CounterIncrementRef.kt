/*
 * Atomically increments the given counter and returns its new value.
 */
package app.product.sync

import java.util.concurrent.atomic.AtomicInteger

internal val CounterIncrementRef: (AtomicInteger) -> Int
    get() = { counter: AtomicInteger ->
        counter.incrementAndGet()
    }
