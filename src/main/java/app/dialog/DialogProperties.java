/*
 * Immutable dialog options compared by value: dismissal on back press and on outside click, a
 * secure-window policy, whether the platform default width is used, and whether decor fits system
 * windows. The no-argument constructor turns every flag on and sets the policy to Inherit.
 */
package app.dialog;

import ui.motion.o2_2;

public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final SecurePolicy securePolicy;
    public final boolean usePlatformDefaultWidth;
    public final boolean decorFitsSystemWindows;

    public DialogProperties() {
        this(true, true, SecurePolicy.Inherit, true, true);
    }
    public DialogProperties(boolean dismissOnBackPress, boolean dismissOnClickOutside, SecurePolicy securePolicy, boolean usePlatformDefaultWidth, boolean decorFitsSystemWindows) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.securePolicy = securePolicy;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
    }

    /**
     * Takes a defaults mask, but only bit 2 matters: it sets dismissOnClickOutside, and every
     * other field takes its default. So i = 0 gives a dialog that ignores outside clicks, unlike
     * the no-argument constructor.
     */
    public DialogProperties(int i) {
        this(true, (i & 2) != 0, SecurePolicy.Inherit, true, true);

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogProperties)) {
            return false;
        }
        DialogProperties dialogProperties = (DialogProperties) other;
        if (this.dismissOnBackPress != dialogProperties.dismissOnBackPress || this.dismissOnClickOutside != dialogProperties.dismissOnClickOutside || this.securePolicy != dialogProperties.securePolicy || this.usePlatformDefaultWidth != dialogProperties.usePlatformDefaultWidth || this.decorFitsSystemWindows != dialogProperties.decorFitsSystemWindows) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = o2_2.a(Boolean.hashCode(this.dismissOnBackPress) * 31, 31, this.dismissOnClickOutside);

        // Combines the fields in declaration order, adding decorFitsSystemWindows last. All five
        // fields compared in equals take part.
        return Boolean.hashCode(this.decorFitsSystemWindows) + o2_2.a((this.securePolicy.hashCode() + hash) * 31, 31, this.usePlatformDefaultWidth);
    }
}
