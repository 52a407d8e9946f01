package utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Theme look-ups for the app's own compound buttons, and the typefaces that they load from assets.
 */
public final class ThemeUtils {

    /** Typefaces loaded from assets, by their full "asset:" name; a view locks it while it loads one. */
    public static final HashMap<String, Typeface> fontCache = new HashMap<>();

    private ThemeUtils() {
    }

    /** The colour that the context's theme gives the attribute, or defaultColor where the theme lacks it. */
    public static int getThemeColor(Context context, int attr, int defaultColor) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defaultColor);
        } finally {
            a.recycle();
        }
    }
}
