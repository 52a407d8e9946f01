/*
 * Immutable value holding the coupon screen's loading flag, search flag, empty flag and selected
 * count. It has field-by-field equality and a copy helper driven by a bit mask.
 */
package app.orders.filter;

public final class FilterOrdersCouponState {
    public final boolean isDataLoading;
    public final boolean isEmpty;
    public final boolean isSearch;
    /**
     * Number of selected coupons; copy takes the caller's value unless mask bit 8 is set.
     */
    public final int selectedCount;

    public FilterOrdersCouponState(boolean isDataLoading, int selectedCount, boolean isSearch, boolean isEmpty) {
        this.isDataLoading = isDataLoading;
        this.isSearch = isSearch;
        this.isEmpty = isEmpty;
        this.selectedCount = selectedCount;
    }

    // Set bits of mask keep the current value; cleared bits take false or the given count
    public static FilterOrdersCouponState copy(FilterOrdersCouponState state, int selectedCount, int mask) {
        // Example: copy(state, 3, 1) keeps isDataLoading, sets isSearch to false and sets
        // selectedCount to 3. isEmpty is always carried over, whatever the mask.
        boolean isDataLoading = (mask & 1) != 0 ? state.isDataLoading : false;
        boolean isSearch = (mask & 2) != 0 ? state.isSearch : false;
        boolean isEmpty = state.isEmpty;
        int count = (mask & 8) != 0 ? state.selectedCount : selectedCount;
        state.getClass();
        return new FilterOrdersCouponState(isDataLoading, count, isSearch, isEmpty);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterOrdersCouponState)) {
            return false;
        }
        FilterOrdersCouponState filterOrdersCouponState = (FilterOrdersCouponState) other;
        return this.isDataLoading == filterOrdersCouponState.isDataLoading && this.isSearch == filterOrdersCouponState.isSearch && this.isEmpty == filterOrdersCouponState.isEmpty && this.selectedCount == filterOrdersCouponState.selectedCount;
    }

    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal states get equal hash
        // codes.
        return Integer.hashCode(this.selectedCount) + (((Boolean.hashCode(this.isDataLoading) * 31 + Boolean.hashCode(this.isSearch)) * 31) + Boolean.hashCode(this.isEmpty)) * 31;
    }

    public final String toString() {
        return "FilterOrdersCouponState(isDataLoading=" + this.isDataLoading + ", isSearch=" + this.isSearch + ", isEmpty=" + this.isEmpty + ", selectedCount=" + this.selectedCount + ')';
    }
}
