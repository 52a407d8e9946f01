/*
 * Declares a resizing strategy that maps an ImageSize to a result ImageSize, together with that
 * size type, a value whose two int fields are final and set once in the constructor.
 */
package app.image3;

public interface ImageResizer {
    ImageSize resize(ImageSize imageSize);

    public static final class ImageSize {
        public final int width;
        public final int height;

        public ImageSize(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Two sizes are equal only when both width and height match; any other type, including
         * null, yields false.
         */
        @Override
        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof app.image3.ImageResizer.ImageSize)) {
                return false;
            }
            final app.image3.ImageResizer.ImageSize imageSize =
                    (app.image3.ImageResizer.ImageSize) other;
            return this.width == imageSize.width && this.height == imageSize.height;
        }

        /**
         * Combines the sides as width * 31 + height, so a 3x4 size hashes to 97, consistent with
         * equals.
         */
        @Override
        public final int hashCode() {
            return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("ImageSize(width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append(")");
            return sb.toString();
        }
    }
}
