/*
 * Enumerates two preferred bitmap decode formats, with the ARGB_8888 option as the default.
 */
package app.imageload;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
