/*
 * Lists the two colour spaces `SRGB` and `DISPLAY_P3` as a plain enum.
 */
package app.imageload;

public enum ColorSpace2 {
    SRGB, DISPLAY_P3
}
