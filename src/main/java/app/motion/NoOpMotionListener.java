/*
 * Declares no members, so every call uses the listener interface's own default behaviour.
 */
package app.motion;

public final class NoOpMotionListener implements androidx.constraintlayout.widget.c_2.a_2 {
}
