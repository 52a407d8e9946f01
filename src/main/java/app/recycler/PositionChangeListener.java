/*
 * Receives a row move as target position first, then source position.
 */
package app.recycler;

public interface PositionChangeListener {
    void onPositionsChanged(int toPosition, int fromPosition);
}
