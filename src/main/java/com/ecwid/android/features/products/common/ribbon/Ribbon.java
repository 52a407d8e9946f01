/*
 * Models the colored ribbon shown on a product. There are two kinds: five predefined ribbons
 * backed by color resources, and a custom ribbon that holds a raw color value. RibbonColorResolver
 * turns either kind into a displayable color int. RibbonFactory goes the other way, from a color
 * value to a ribbon: it reuses a predefined ribbon when its resolved resource matches and
 * otherwise wraps the value in a CustomRibbon. Because the predefined ribbons are single shared
 * instances and CustomRibbon compares by value, ribbons built from the same color compare equal.
 */
package com.ecwid.android.features.products.common.ribbon;

import androidx.annotation.ColorInt;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.product.gallery.GalleryColorIds;

import app.di10.AppResources;

import text.StringBuilderHelper;

import app.transition2.ResourceResolver;

public interface Ribbon {

    @NotNull
    public static final RibbonFactory factory = RibbonFactory.INSTANCE;

    /** The ribbon a product shows until one is chosen: orange. */
    @NotNull
    public static final Ribbon DEFAULT = RibbonFactory.DEFAULT;

    @ColorInt
    int resolveColor(@NotNull ResourceResolver resourceResolver);

    public static final class BlueRibbon extends ResourceRibbon {

        @NotNull
        public static final BlueRibbon BLUE = new BlueRibbon(GalleryColorIds.ribbon_color_blue);

        public BlueRibbon(int color) {
            super(color);
        }
    }

    /**
     * Both members are static, so INSTANCE carries no state of its own.
     */
    public static final class RibbonFactory {

        @NotNull
        public static final RibbonFactory INSTANCE = new RibbonFactory();
        public static final OrangeRibbon DEFAULT = OrangeRibbon.ORANGE;

        // Returns the predefined ribbon whose resolved color matches, or a custom one otherwise.
        @NotNull
        public static Ribbon fromColor(@ColorInt int color) {
            Object next;
            // Candidates are tried in the order orange, blue, teal, red, purple, and the first
            // whose resolved color equals the argument wins. If two resources resolve to the same
            // value, the color maps to the earlier ribbon.
            Iterator it = CollectionsKt.listOf(new ResourceRibbon[]{OrangeRibbon.ORANGE, BlueRibbon.BLUE, TealRibbon.TEAL, RedRibbon.RED, PurpleRibbon.PURPLE}).iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    // Resources are resolved through AppResources.INSTANCE rather than a
                    // ResourceResolver argument, so matching depends on the app-wide resources.
                    if (color == AppResources.INSTANCE.getColor(((ResourceRibbon) next).color)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            Ribbon ribbon = (Ribbon) next;
            // Example: a color equal to the resolved teal resource returns TEAL itself, while a
            // color that matches none returns a new CustomRibbon holding that raw value.
            return ribbon == null ? new CustomRibbon(color) : ribbon;
        }
    }

    /**
     * Ribbon for a color that has no predefined resource; it stores the packed color value
     * directly.
     */
    public static final class CustomRibbon implements Ribbon {

        @ColorInt
        public final int color;

        public CustomRibbon(int color) {
            this.color = color;
        }

        @Override
        @ColorInt
        public final int resolveColor(@NotNull ResourceResolver resourceResolver) {
            return Ribbon.RibbonColorResolver.resolveColor(this, resourceResolver);
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Two custom ribbons are equal when their color values are equal, and hashCode uses
            // the same value, so equal ribbons also hash alike.
            if (this == obj) {
                return true;
            }
            return (obj instanceof CustomRibbon) && this.color == ((CustomRibbon) obj).color;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.color);
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder sb = new StringBuilder("Custom(color=");
            return StringBuilderHelper.appendAndBuild(this.color, ")", sb);
        }
    }

    /**
     * Color lookup for both ribbon kinds: a resource ribbon asks the resolver for its resource id,
     * and a custom ribbon returns its stored value unchanged.
     */
    public static final class RibbonColorResolver {
        @ColorInt
        public static int resolveColor(@NotNull Ribbon ribbon, @NotNull ResourceResolver resourceResolver) {
            if (ribbon instanceof ResourceRibbon) {
                return resourceResolver.getColor(((ResourceRibbon) ribbon).color);
            }
            if (ribbon instanceof CustomRibbon) {
                return ((CustomRibbon) ribbon).color;
            }
            // Any other Ribbon implementation reaches this throw, so a new kind of ribbon needs
            // its own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class OrangeRibbon extends ResourceRibbon {

        /**
         * Each predefined ribbon is a single shared instance, and fromColor returns these same
         * objects.
         */
        @NotNull
        public static final OrangeRibbon ORANGE = new OrangeRibbon(GalleryColorIds.ribbon_color_orange);

        public OrangeRibbon(int color) {
            super(color);
        }
    }

    public static final class PurpleRibbon extends ResourceRibbon {

        @NotNull
        public static final PurpleRibbon PURPLE = new PurpleRibbon(GalleryColorIds.ribbon_color_purple);

        public PurpleRibbon(int color) {
            super(color);
        }
    }

    public static final class RedRibbon extends ResourceRibbon {

        @NotNull
        public static final RedRibbon RED = new RedRibbon(GalleryColorIds.ribbon_color_red);

        public RedRibbon(int color) {
            super(color);
        }
    }

    public static final class TealRibbon extends ResourceRibbon {

        @NotNull
        public static final TealRibbon TEAL = new TealRibbon(GalleryColorIds.ribbon_color_teal);

        public TealRibbon(int color) {
            super(color);
        }
    }
}
