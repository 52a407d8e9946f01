/*
 * Callback that produces an int from a measure context, a long, an int and a layout direction.
 */
package ui.compose;

import androidx.compose.ui.unit.LayoutDirection;
import unit.MeasureContext;

public interface SizeMeasurer {
    int measure(MeasureContext measureContext, long j, int i, LayoutDirection layoutDirection);
}
