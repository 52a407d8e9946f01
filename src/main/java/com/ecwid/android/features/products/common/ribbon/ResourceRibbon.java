/*
 * Base for the predefined ribbons whose color is held as an Android color resource id rather than
 * a color value. resolveColor hands the id to RibbonColorResolver, which asks the given resolver
 * for the actual color.
 */
package com.ecwid.android.features.products.common.ribbon;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import org.jetbrains.annotations.NotNull;

import app.transition2.ResourceResolver;

public abstract class ResourceRibbon implements Ribbon {

    @ColorRes
    public final int color;

    public ResourceRibbon(@ColorRes int color) {
        this.color = color;
    }

    @Override
    @ColorInt
    public final int resolveColor(@NotNull ResourceResolver resourceResolver) {
        return Ribbon.RibbonColorResolver.resolveColor(this, resourceResolver);
    }
}
