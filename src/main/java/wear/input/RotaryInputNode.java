package wear.input;

import owner.Owners.RotaryOwner;

import tree.NodeTree;

public final class RotaryInputNode extends NodeTree.Node implements RotaryInputHandler {
    public RotaryOwner owner;

    // Stub constructor: always fails.
    public RotaryInputNode() {
        throw null;
    }

    @Override // wear.input.RotaryInputHandler
    public boolean onRotaryScroll(RotaryScrollEvent event) {
        // Never consumes the event, so callers always see it as unhandled.
        return false;
    }

    // Yields false whether or not an owner is attached.
    @Override // wear.input.RotaryInputHandler
    public boolean isRotaryScrollEnabled(RotaryScrollEvent event) {
        return this.owner != null ? Boolean.FALSE.booleanValue() : false;
    }

    /**
     * This is the only constructor that completes. The int argument is ignored and owner starts as
     * null.
     */
    public RotaryInputNode(int unused) {
    }
}
