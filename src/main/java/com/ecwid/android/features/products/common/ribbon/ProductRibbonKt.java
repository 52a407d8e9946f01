/*
 * Converts a product model's ribbon into a display Ribbon by its color value, using
 * Ribbon.RibbonFactory.fromColor.
 */
package com.ecwid.android.features.products.common.ribbon;

import org.jetbrains.annotations.NotNull;

public final class ProductRibbonKt {

    @NotNull
    public static final Ribbon ribbonFor(@NotNull app.product.model.Ribbon ribbon) {
        Ribbon.RibbonFactory ribbonFactory = Ribbon.factory;
        int colorValue = ribbon.getColorValue();
        ribbonFactory.getClass();
        return Ribbon.RibbonFactory.fromColor(colorValue);
    }
}
