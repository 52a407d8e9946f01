/*
 * Modifier-tree node whose intrinsic width and height queries are final and pass the cross-axis
 * size straight to the measurable, so subclasses cannot alter these results.
 */
package ui.motion;

import layout.MeasurableElement;
import node.IntrinsicScope;
import node.LayoutNodeModifier;
import ui.ModifierTree;

public abstract class IntrinsicModifierNode extends ModifierTree.Node implements LayoutNodeModifier {

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableElement measurable, int i) {
        // The int is the available height for width queries and the available width for height
        // queries; the scope is unused.
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableElement measurable, int i) {
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableElement measurable, int i) {
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableElement measurable, int i) {
        return measurable.maxIntrinsicHeight(i);
    }
}
