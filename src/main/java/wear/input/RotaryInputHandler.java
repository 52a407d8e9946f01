/*
 * Compose node contract for rotary scroll events: an enabled check and a handler, both returning
 * booleans.
 */
package wear.input;

import androidx.compose.ui.node.DelegatableNode;

public interface RotaryInputHandler extends DelegatableNode {
    boolean isRotaryScrollEnabled(RotaryScrollEvent rotaryScrollEvent);

    boolean onRotaryScroll(RotaryScrollEvent rotaryScrollEvent);
}
