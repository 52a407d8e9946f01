/*
 * Turns Compose text units and colors into pixel sizes and Android spans over a character range.
 */
package app.spans;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.compose.ui.unit.Density;
import unit.TextUnit;
import unit.TextUnitType;
import unit.DensityUnits;

import kotlin.math.MathKt;

import graphics.ColorConstants;
import graphics.ColorKt;

public final class SpanStylesKt {
    /**
     * Converts size j to pixels, with f as the pixel size that em values are relative to: 1.5 em
     * at f 20 gives 30, and units other than sp or em give NaN.
     */
    public static final float toPixels(long j, float f, Density density) {
        long b = TextUnit.getType(j);
        // sp-based size
        if (TextUnitType.isEqual(b, 4294967296L)) {
            // At font scales up to 1.05, and for a NaN scale since the test is negated, j converts
            // directly; above that, j is scaled by its ratio to f in sp, so if f 32 converts to 16
            // sp, 24 sp gives 24 / 16 * 32 = 48.
            if (!(density.getFontScale() > 1.05d)) {
                return DensityUnits.toPx(density, j);
            }
            return TextUnit.getValue(j) / TextUnit.getValue(DensityUnits.toSp(density, f)) * f;
        // em-based size
        } else if (TextUnitType.isEqual(b, 8589934592L)) {
            return f * TextUnit.getValue(j);
        } else {
            return Float.NaN;
        }
    }

    public static final void applyColor(Spannable spannable, long j, int i, int i2) {
        if (j != ColorConstants.UNSPECIFIED) {
            spannable.setSpan(new ForegroundColorSpan(ColorKt.toArgb(j)), i, i2, 33);
        }
    }

    public static final void applySize(Spannable spannable, long j, Density density, int i, int i2) {
        long b = TextUnit.getType(j);
        // Unlike toPixels, sp sizes here always use the direct conversion, rounded by roundToInt,
        // which throws on NaN; em becomes a relative multiplier, and other units add no span.
        if (TextUnitType.isEqual(b, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(DensityUnits.toPx(density, j)), false), i, i2, 33);
        } else if (TextUnitType.isEqual(b, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnit.getValue(j)), i, i2, 33);
        }
    }
}
