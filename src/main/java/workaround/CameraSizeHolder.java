/*
 * Looks up CameraSizeQuirk once at construction and keeps it, next to shared constants: a 320x240
 * default size and a SizeComparator built with false.
 */
package workaround;

import android.util.Size;

import quirk.CameraSizeQuirk;

public final class CameraSizeHolder {
    public static final sizing.SizeComparator DEFAULT_FLAGS;
    public static final Size DEFAULT_SIZE;

    public final CameraSizeQuirk quirkSource;

    public CameraSizeHolder() {
        this.quirkSource = quirk.QuirkRegistry.quirks.b(
                CameraSizeQuirk.class);
    }

    static {
        DEFAULT_SIZE = new Size(320, 240);
        DEFAULT_FLAGS = new sizing.SizeComparator(false);
    }
}
