/*
 * Callback receiving a chosen range as start and end timestamps plus a name.
 */
package app.auth3;

public interface RangeCallback {
    void onRangeSelected(long startTimestamp, long endTimestamp, String rangeName);
}
