/*
 * A layout dimension is either a strictly positive pixel count (Px) or the shared Undefined
 * marker. Px instances compare, hash and print by their pixel value. Undefined keeps Object's
 * identity equality and prints a fixed label.
 */
package app.layout2;

import kotlin.jvm.JvmField;

public abstract class Dimension {

    public static final class Px extends Dimension {

        @JvmField
        public final int px;

        public Px(final int px) {
            this.px = px;
            // Example: Px(1) is accepted, while Px(0) and Px(-5) throw IllegalArgumentException.
            if (px > 0) {
            } else {
                throw new IllegalArgumentException("px must be > 0.");
            }
        }

        @Override
        public final boolean equals(final Object obj) {
            boolean z = true;
            if (this != obj) {
                // Two Px values with the same pixel count are equal, matching a hashCode that is
                // the count itself.
                if (obj instanceof Px && this.px == ((Px) obj).px) {
                } else {
                    z = false;
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            return this.px;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.px);
        }
    }

    public static final class Undefined extends Dimension {

        /**
         * The shared instance to use for an unknown size. It has no value-based equals, so two
         * separate Undefined objects are not equal.
         */
        public static final Undefined instance = new Undefined();

        @Override
        public final String toString() {
            return "Dimension.Undefined";
        }
    }
}
