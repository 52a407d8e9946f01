/*
 * Immutable set of options for a dialog window, compared by value, so policies with equal fields
 * are equal and hash alike. The no-argument constructor gives these defaults: back press does not
 * dismiss, an outside click dismisses, platform default height and decor-fits-system-windows are
 * on, content capture is on, the secure window is off, and security is inherited.
 */
package app.dialog;

import ui.motion.o2_2;

public final class DialogPolicy {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final SecurePolicy securePolicy;
    public final boolean usePlatformDefaultHeight;
    public final boolean decorFitsSystemWindows;
    public final boolean isContentCaptureEnabled;
    public final boolean isSecureWindow;

    public DialogPolicy() {
        this(false, true, true, SecurePolicy.Inherit, true, true, false);
    }

    public DialogPolicy(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultHeight, SecurePolicy securePolicy, boolean decorFitsSystemWindows, boolean isContentCaptureEnabled, boolean isSecureWindow) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.usePlatformDefaultHeight = usePlatformDefaultHeight;
        this.securePolicy = securePolicy;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
        this.isContentCaptureEnabled = isContentCaptureEnabled;
        this.isSecureWindow = isSecureWindow;
    }

    /**
     * Takes a defaults mask. Bit 1 replaces dismissOnBackPress with false, and bit 0x10 forces
     * decorFitsSystemWindows to true. isContentCaptureEnabled is true only when bit 0x20 is set,
     * unlike the no-argument default. Example: i = 0x21 gives back press off, content capture on,
     * and decorFitsSystemWindows taken from the argument.
     */
    public DialogPolicy(int i, boolean dismissOnBackPress, boolean decorFitsSystemWindows) {
        this((i & 1) != 0 ? false : dismissOnBackPress, true, true, SecurePolicy.Inherit, (i & 0x10) != 0 ? true : decorFitsSystemWindows, (i & 0x20) != 0, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogPolicy)) {
            return false;
        }
        DialogPolicy dialogPolicy = (DialogPolicy) other;
        // securePolicy is compared with == because SecurePolicy is an enum, so each constant is a
        // single instance.
        return this.dismissOnBackPress == dialogPolicy.dismissOnBackPress && this.dismissOnClickOutside == dialogPolicy.dismissOnClickOutside && this.usePlatformDefaultHeight == dialogPolicy.usePlatformDefaultHeight && this.securePolicy == dialogPolicy.securePolicy && this.decorFitsSystemWindows == dialogPolicy.decorFitsSystemWindows && this.isContentCaptureEnabled == dialogPolicy.isContentCaptureEnabled && this.isSecureWindow == dialogPolicy.isSecureWindow;
    }

    @Override
    public final int hashCode() {
        boolean dismissOnClickOutside = this.dismissOnClickOutside;
        // Fields are folded in a fixed order starting from dismissOnClickOutside, which enters
        // twice. Every field used here also takes part in equals.
        int hash = o2_2.a(o2_2.a(o2_2.a(Boolean.hashCode(dismissOnClickOutside) * 31, 31, this.dismissOnBackPress), 31, dismissOnClickOutside), 31, this.usePlatformDefaultHeight);
        int hash1 = o2_2.a(o2_2.a((this.securePolicy.hashCode() + hash) * 31, 31, this.decorFitsSystemWindows), 31, this.isContentCaptureEnabled);
        return Boolean.hashCode(this.isSecureWindow) + hash1;
    }
}
