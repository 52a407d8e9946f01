/*
 * Builds one FlingCalculator from the platform scroll friction and a density; FlingDecayKt wraps
 * this holder in its decay specification.
 */
package ui.motion;

import androidx.compose.ui.unit.Density;

/**
 * Holder for a remembered fling calculator.
 */
public final class FlingCalculatorHolder {
    public final FlingCalculator calculator;

    public FlingCalculatorHolder(Density density) {
        this.calculator = new FlingCalculator(FlingDecayKt.scrollFriction, density);
    }
}
