/*
 * Two static int fields named for the shimmer background and highlight colours.
 */
package app.di4;

public final class ColorRes {

    public static int color_shimmer_background = 2131099714;
    public static int color_shimmer_highlight = 2131099715;
}
