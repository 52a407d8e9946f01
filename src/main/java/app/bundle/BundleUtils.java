/*
 * Checks that a Bundle holds a key, throwing IllegalArgumentException naming the key otherwise.
 */
package app.bundle;

import android.os.Bundle;

public final class BundleUtils {

    public static void requireKey(Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            throw new IllegalArgumentException("Bundle must contain ".concat(key));
        }
    }
}
