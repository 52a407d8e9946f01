/*
 * Wraps one value bounded by Filter in a final field, with no null check.
 */
package model.wrapper;

import app.filter.Filter;

public final class ValueHolder<R extends Filter> {

    public final R value;

    public ValueHolder(final R value) {
        this.value = value;
    }
}
