/*
 * An immutable value holding a default carrier account flag and default postage length, width and
 * height, with equals, hashCode and toString over all four fields.
 */
package app.merchant;

import app.color.DoubleHashCombiner;

public final class CarrierSettings {
    public final boolean defaultCarrierAccountEnabled;
    public final double defaultPostageLength;
    public final double defaultPostageWidth;
    public final double defaultPostageHeight;

    public CarrierSettings(boolean defaultCarrierAccountEnabled, double defaultPostageLength, double defaultPostageWidth, double defaultPostageHeight) {
        this.defaultCarrierAccountEnabled = defaultCarrierAccountEnabled;
        this.defaultPostageLength = defaultPostageLength;
        this.defaultPostageWidth = defaultPostageWidth;
        this.defaultPostageHeight = defaultPostageHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CarrierSettings)) {
            return false;
        }

        CarrierSettings that = (CarrierSettings) other;
        if (defaultCarrierAccountEnabled != that.defaultCarrierAccountEnabled) {
            return false;
        }

        // Double.compare is used instead of ==, which makes NaN equal to NaN and tells 0.0 apart
        // from -0.0. That keeps equals consistent with Double.hashCode.
        if (Double.compare(defaultPostageLength, that.defaultPostageLength) != 0) {
            return false;
        }

        if (Double.compare(defaultPostageWidth, that.defaultPostageWidth) != 0) {
            return false;
        }

        return (Double.compare(defaultPostageHeight, that.defaultPostageHeight) == 0);
    }

    @Override
    public int hashCode() {
        // The flag's hash seeds the result times 31; Boolean.hashCode is 1231 for true and 1237
        // for false, so true starts at 38161. DoubleHashCombiner then folds in length and width in
        // that order, and height's Double.hashCode is added last with no multiply.
        int result = Boolean.hashCode(defaultCarrierAccountEnabled) * 31;
        result = DoubleHashCombiner.combineDoubleHash(result, 31, defaultPostageLength);
        result = DoubleHashCombiner.combineDoubleHash(result, 31, defaultPostageWidth);
        return result + Double.hashCode(defaultPostageHeight);
    }

    @Override
    public String toString() {
        return "CarrierSettings(defaultCarrierAccountEnabled=" + defaultCarrierAccountEnabled + ", defaultPostageLength=" + defaultPostageLength + ", defaultPostageWidth=" + defaultPostageWidth + ", defaultPostageHeight=" + defaultPostageHeight + ")";
    }
}
