/*
 * Appends four booleans to the given builder in argument order, first to fourth, and returns the
 * Bits the builder then builds.
 */
package app.flags;

import bits.Bits;
import bits.BitsBuilder;

public final class FlagsApplier {
    public static Bits applyFlags(BitsBuilder builder, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        builder.append(firstFlag);
        builder.append(secondFlag);
        builder.append(thirdFlag);
        builder.append(fourthFlag);
        return builder.build();
    }
}
