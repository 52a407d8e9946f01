/*
 * Implements ScrollAccess on a NestedScrollView, so implementers supply only the view. scrollTo
 * animates the scroll and holds x at 0.
 */
package app.order.address;

import androidx.core.widget.NestedScrollView;

public interface ScrollDelegate extends ScrollAccess {

    NestedScrollView getScrollView();

    @Override
    default int getScrollOffset() {
        return getScrollView().getScrollY();
    }

    @Override
    default void scrollTo(int y) {
        getScrollView().smoothScrollTo(0, y);
    }
}
