package interpolator;

import android.view.animation.Interpolator;

import math.MathUtils;

/**
 * An {@link Interpolator} backed by a lookup table of values.
 * <p>
 * The table holds the outputs for evenly spaced inputs; values between two
 * entries are computed from those two neighbours.
 * </p>
 */
public abstract class LookupTableInterpolator implements Interpolator {

    /**
     * The output values of the interpolator at evenly spaced inputs from 0 to 1.
     */
    public final float[] table;

    /**
     * The distance between two neighbouring inputs, 1.0f / (table.length - 1).
     */
    public final float stepSize;

    /**
     * Creates a {@link LookupTableInterpolator} from the given table.
     *
     * @param table The array of float values that defines the interpolation curve.
     *              Must contain at least two values to allow for interpolation.
     */
    public LookupTableInterpolator(float[] table)
    {
        // The array is stored as given, so later changes to it change the curve.
        this.table = table;
        // The table provides (table.length - 1) intervals.
        this.stepSize = 1f / (table.length - 1);
    }

    /**
     * Interpolates between the two table entries around the input.
     *
     * @param x The fraction of the animation's total duration, typically from 0.0f to 1.0f.
     * @return The interpolated value from the lookup table.
     *         Returns 0.0f for x <= 0.0f and 1.0f for x >= 1.0f.
     */
    @Override
    public final float getInterpolation(float x)
    {
        // The endpoints return exactly 0 and 1, whatever the first and last table entries hold.
        if (x >= 1.0f)
        {
            return 1.0f;
        }
        if (x <= 0.0f)
        {
            return 0.0f;
        }

        // Scale the input to the table's index range, clamped so that
        // table[lower] and table[lower + 1] are both valid.
        final int lower = Math.min((int) ((table.length - 1) * x), table.length - 2);

        float lowerPointOnTable = table[lower];
        float upperPointOnTable = table[lower + 1];

        // (x - lower * stepSize) / stepSize is the position between the two entries.
        return MathUtils.interpolate(upperPointOnTable, lowerPointOnTable, (x - lower * stepSize) / stepSize, lowerPointOnTable);
    }
}
