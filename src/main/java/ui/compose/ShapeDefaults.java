/*
 * Re-exports the five corner-radius shapes from ShapeTokens as constants, read once when this
 * class is initialised.
 */
package ui.compose;

import app.render.CornerRadii;

import tokens.ShapeTokens;

public final class ShapeDefaults {
    public static final CornerRadii extraSmallShape = ShapeTokens.extraSmall;
    public static final CornerRadii extraLargeShape = ShapeTokens.extraLarge;
    public static final CornerRadii smallShape = ShapeTokens.small;
    public static final CornerRadii largeShape = ShapeTokens.large;
    public static final CornerRadii mediumShape = ShapeTokens.medium;
}
