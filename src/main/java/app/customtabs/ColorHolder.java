/*
 * Holds an optional colour, which stays null until setColor is called.
 */
package app.customtabs;

import org.jetbrains.annotations.Nullable;

public final class ColorHolder {

    @Nullable
    public Integer color;

    public final void setColor(int pColor) {
        // ORing in 0xFF000000 forces full alpha, e.g. 0x336699 becomes 0xFF336699.
        this.color = Integer.valueOf(pColor | 0xFF000000);

    }
}
