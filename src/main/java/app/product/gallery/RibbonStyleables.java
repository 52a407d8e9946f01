/*
 * RibbonTextView_android_text is index 0 into the RibbonTextView attribute array.
 */
package app.product.gallery;

public final class RibbonStyleables {
    public static int[] RibbonTextView = new int[]{16843087};
    public static int RibbonTextView_android_text = 0;
}
