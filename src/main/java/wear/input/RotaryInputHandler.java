package wear.input;

import node.InputNode;

/**
 * An input node that is offered rotary scroll events.
 */
public interface RotaryInputHandler extends InputNode {
    boolean isRotaryScrollEnabled(RotaryScrollEvent rotaryScrollEvent);

    boolean onRotaryScroll(RotaryScrollEvent rotaryScrollEvent);
}
