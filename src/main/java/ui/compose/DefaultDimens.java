/*
 * Copies DimensionTokens.size into a constant once, at class initialisation.
 */
package ui.compose;

import tokens.DimensionTokens;

public final class DefaultDimens {
    public static final float defaultDimension = DimensionTokens.size;
}
