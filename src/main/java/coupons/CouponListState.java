/*
 * Holds the flag the presenter sets once its first attach shows the empty state.
 */
package coupons;

public final class CouponListState {
    public boolean loaded;
}
