/*
 * Holds a bar's light and dark colors and a predicate over Resources. The stylers pick darkColor
 * or lightColor from a dark flag, and Companion is empty.
 */
package edgetoedge;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class StatusBarStyle {
    public final int lightColor;
    public final int darkColor;
    public final Function1<Resources, Boolean> resourcesPredicate;

    public StatusBarStyle(final int lightColor, final int darkColor, final Function1<Resources, Boolean> resourcesPredicate) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.resourcesPredicate = resourcesPredicate;
    }

    public static final class Companion {

    }
}
