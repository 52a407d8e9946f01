/*
 * Marker interface: a Navigator that also serves as a fling state source.
 */
package ui.motion;

public interface FlingStateSource extends Navigator {
}
