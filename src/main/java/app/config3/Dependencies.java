/*
 * Creates one each of four collaborators at construction and exposes them through the StateTarget
 * getters. Each getter returns the same field, so callers share one instance per container; this
 * ExceptionReporter is distinct from the one that ComponentContainer creates.
 */
package app.config3;

import app.integration.StateTarget;

public final class Dependencies implements StateTarget {
    public final StaticConfig accessor = new StaticConfig();

    public final CouponSelectionListener factory = new CouponSelectionListener();

    public final ExceptionReporter reporter = new ExceptionReporter();

    public final BranchConfig helper = new BranchConfig();

    @Override
    public final StaticConfig getAccessor() {
        return this.accessor;
    }

    @Override
    public final CouponSelectionListener getFactory() {
        return this.factory;
    }

    @Override
    public final ExceptionReporter getReporter() {
        return this.reporter;
    }

    @Override
    public final BranchConfig getHelper() {
        return this.helper;
    }
}
