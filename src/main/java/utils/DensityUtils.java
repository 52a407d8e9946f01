package utils;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent sizes into pixels of the context's screen. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
