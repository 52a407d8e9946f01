package zip;

import android.content.Context;

/**
 * Installs the APK's secondary dex files, as multidex does. From API 21 on (the app needs 24) the platform loads
 * every dex of the APK itself, so there is nothing left to install.
 */
public final class ZipInitializer {

    private ZipInitializer() {
    }

    public static void install(Context context) {
    }
}
