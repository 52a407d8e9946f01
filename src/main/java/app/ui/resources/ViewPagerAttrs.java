/*
 * Holds the styleable attribute array for ViewPager2 and the index of its orientation attribute
 * within that array. The index is left at its default of 0.
 */
package app.ui.resources;

public final class ViewPagerAttrs {
    public static int[] ViewPager2 = {16842948};
    public static int ViewPager2_android_orientation;
}
