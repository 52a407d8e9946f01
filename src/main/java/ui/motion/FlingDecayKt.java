/*
 * Supplies a decay specification for flings that is remembered across compositions. It reads the
 * ambient density and, on first use or when the density value changes, builds a
 * FlingCalculatorHolder wrapped in a GenericDecaySpecification. The scroll friction is read once
 * from ViewConfiguration when this class loads.
 */
package ui.motion;

import android.view.ViewConfiguration;

import animation.DecaySpecification;
import animation.GenericDecaySpecification;
import platform.PlatformLocals;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

public final class FlingDecayKt {
    /**
     * The scroll friction value from ViewConfiguration.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    /**
     * Remembers a decay specification, recreated when the density changes.
     */
    public static final DecaySpecification rememberFlingDecay(Composer composer) {
        composer.startReplaceableGroup(904445851);
        Density density = (Density) composer.consume(PlatformLocals.LOCAL_DENSITY);
        Float densityValue = density.getDensity();
        composer.startReplaceableGroup(1157296644);
        // The key is the boxed density number rather than the Density object, so a new Density
        // with the same value keeps the old specification.
        boolean densityChanged = composer.changed(densityValue);
        Object remembered = composer.rememberedValue();
        // Empty marks the first composition, when nothing has been stored yet.
        if (densityChanged || remembered == Composer.Companion.getEmpty()) {
            FlingCalculatorHolder holder = new FlingCalculatorHolder(density);
            remembered = new GenericDecaySpecification<>(holder);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        DecaySpecification decay = (DecaySpecification) remembered;
        composer.endReplaceableGroup();
        return decay;
    }
}
