/*
 * Callback that computes an int intrinsic size from a measure context, a long and an int.
 */
package ui.compose;

import unit.MeasureContext;

public interface IntrinsicSizeMeasurer {
    int intrinsicSize(MeasureContext measureContext, long j, int i);
}
