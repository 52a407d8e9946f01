package ui.layout;

import kotlin.math.MathKt;

import ui.geometry.Offset;
import ui.input.InputListener;
import ui.position.Positions;

public final class NodeLayoutHelper {
    public static final InputListener NO_OP_LISTENER = new InputListener() {
    };

    // Lays the view out at the node's rounded root offset, keeping its measured size.
    public static final void placeChild(HostView view, androidx.compose.ui.node.e_2 node) {
        long offset = Positions.rootOffset(node.Q.b);
        // Rounds to the nearest pixel, so an offset of (10.5, 3.4) lays the view out at x 11, y 3.
        int x = MathKt.roundToInt(Offset.getDx(offset));
        int y = MathKt.roundToInt(Offset.getDy(offset));
        view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);
    }
}
