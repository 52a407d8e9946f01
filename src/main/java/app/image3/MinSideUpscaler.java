/*
 * Enlarges a size proportionally so its shorter side reaches at least 1000, keeping ratio 1 for
 * larger sizes.
 */
package app.image3;

public final class MinSideUpscaler implements ImageResizer {

    @Override
    public ImageSize resize(final ImageSize imageSize) {
        final int width = imageSize.width;
        final int height = imageSize.height;
        final int minSide = Math.min(width, height);
        float ratio = 1.0f;
        // 500x800 gives ratio 2.0 and 1000x1600; the int casts truncate fractions.
        if (minSide < 1000) {
            ratio = 1000.0f / minSide;
        }
        return new ImageSize((int) (width * ratio), (int) (height * ratio));
    }
}
