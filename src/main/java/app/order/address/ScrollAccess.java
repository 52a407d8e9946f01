/*
 * Reads the current vertical scroll offset and scrolls to a given y.
 */
package app.order.address;

public interface ScrollAccess {

    int getScrollOffset();

    void scrollTo(int y);
}
