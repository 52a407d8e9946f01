/*
 * A single pre-scroll hook: implementations return a long computed from the offset, available
 * amount, source and velocity.
 */
package app.dialog;

public interface NestedScrollHandler {
    long onPreScroll(i4.o_2 offset, long available, i4.r_2 source, long velocity);
}
