/*
 * Base for layout modifiers whose four intrinsic size queries are final and pass unchanged to the
 * wrapped measurable. A subclass can change how it measures but cannot report intrinsic sizes that
 * differ from the measurable's.
 */
package ui.motion;

import layout.LayoutModifierBase;
import layout.MeasurableElement;
import node.IntrinsicScope;

/**
 * Base class for layout modifiers whose intrinsic measurements delegate to the measurable.
 */
public abstract class IntrinsicMeasureDelegate implements LayoutModifierBase {
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableElement measurable, int height) {
        // The scope is ignored; a height of 100 asks the measurable for its minimum width at
        // height 100.
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableElement measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableElement measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableElement measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
