/*
 * Shrinks a size proportionally so its longer side is at most 2048, keeping ratio 1 for smaller
 * sizes.
 */
package app.image3;

public final class MaxSideDownscaler implements ImageResizer {

    @Override
    public ImageSize resize(final ImageSize imageSize) {
        final int width = imageSize.width;
        final int height = imageSize.height;
        final int max = Math.max(width, height);
        float ratio = 1.0f;
        // 4096x3000 gives ratio 0.5 and 2048x1500; the int casts truncate fractions.
        if (max > 2048) {
            ratio = 2048.0f / max;
        }
        return new ImageSize((int) (width * ratio), (int) (height * ratio));
    }
}
