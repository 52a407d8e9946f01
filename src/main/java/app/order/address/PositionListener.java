/*
 * One-method callback that receives a new int position.
 */
package app.order.address;

public interface PositionListener {

    void handlePositionChanged(int position);
}
