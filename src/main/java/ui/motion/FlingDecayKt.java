package ui.motion;

import android.view.ViewConfiguration;

import animation.DecaySpecification;
import animation.GenericDecaySpecification;
import platform.PlatformLocals;
import runtime.Composer;
import unit.Density;

public final class FlingDecayKt {
    /**
     * The scroll friction value from ViewConfiguration.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    /**
     * Remembers a decay specification, recreated when the density changes.
     */
    public static final DecaySpecification rememberFlingDecay(Composer composer) {
        // Groups must stay paired: each startGroup is closed by endGroup in reverse order.
        composer.startGroup(904445851);
        Density density = (Density) composer.consume(PlatformLocals.LOCAL_DENSITY);
        Float densityValue = density.getDensity();
        composer.startGroup(1157296644);
        // The key is the density float, not the Density object. A new Density with the same value
        // reuses the old specification, which still holds the earlier object.
        boolean densityChanged = composer.changed(densityValue);
        Object remembered = composer.rememberedValue();
        if (densityChanged || remembered == Composer.Sentinels.EMPTY) {
            FlingCalculatorHolder holder = new FlingCalculatorHolder(density);
            remembered = new GenericDecaySpecification<>(holder);
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup();
        DecaySpecification decay = (DecaySpecification) remembered;
        composer.endGroup();
        return decay;
    }
}
