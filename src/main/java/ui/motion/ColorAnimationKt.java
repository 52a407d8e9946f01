/*
 * Animates a packed color toward a target during composition. It picks defaults from the bit mask
 * and remembers a color converter keyed on the target's color space. It then passes the boxed
 * color, the converter, the spec and the label to ValueAnimations.animateAsState and returns that
 * State. The outer replaceable group encloses the whole call and the inner group encloses only the
 * remember step, so each start is matched by its end.
 */
package ui.motion;

import animation.AnimationSpecification;
import animation.AnimationSpecs;
import animation.FiniteSpecification;
import animation.PresetSpecification;
import animation.ValueAnimations;
import animation.ValueConverter;
import colorspace.ColorSpaceModel;
import graphics.PackedColor;
import androidx.compose.runtime.Composer;
import runtime.State;

public final class ColorAnimationKt {
    /**
     * Default animation spec for color animations.
     */
    public static final PresetSpecification<PackedColor> defaultColorSpec = AnimationSpecs.preset(0.0F, null, 7);

    /**
     * Animates a packed color, remembering the value converter for the color's color space.
     */
    public static final State animateColor(long targetValue, FiniteSpecification animationSpec, String label,
            Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-451899108);
        // Mask value 2 means the caller omitted the spec, so defaultColorSpec replaces
        // animationSpec. For example, defaults 6 selects both the default spec and the default
        // label.
        AnimationSpecification spec = (defaults & 2) != 0 ? defaultColorSpec : animationSpec;
        String resolvedLabel = (defaults & 4) != 0 ? "ColorAnimation" : label;
        ColorSpaceModel colorSpace = PackedColor.colorSpaceOf(targetValue);
        composer.startReplaceableGroup(1157296644);
        boolean spaceChanged = composer.changed(colorSpace);
        Object remembered = composer.rememberedValue();
        // The converter is rebuilt only when the color space differs from the last composition or
        // nothing is stored yet; a new target in the same space reuses it.
        if (spaceChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = (ValueConverter) ColorConverters.colorSpaceConverter.invoke(PackedColor.colorSpaceOf(targetValue));
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        ValueConverter converter = (ValueConverter) remembered;
        // The caller's changed flags are shifted left by six and masked before being forwarded, so
        // only some of them reach animateAsState.
        State state = ValueAnimations.animateAsState(new PackedColor(targetValue), converter, spec, null,
                resolvedLabel, null, composer, 0x240 | changed << 6 & 0xe000, 8);
        composer.endReplaceableGroup();
        return state;
    }
}
