/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves): the
 * active and default values, read as text.
 */
package app.remoteconfig.values;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ConfigValueStore {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigSource activeSource = new ConfigSource();
    public final ConfigSource defaultsSource = new ConfigSource();
    /** The keys read from the active configs, with the container each was read from. */
    public final Map<String, b_2> readKeys = new LinkedHashMap<>();

    /** The text value of key in the source, or null when the source holds none. */
    public static String getStringValue(ConfigSource source, String key) {
        b_2 container = source.getContainer();
        return container == null ? null : container.getString(key);
    }

    public void onValueRead(String key, b_2 container) {
        synchronized (readKeys) {
            readKeys.put(key, container);
        }
    }

    public static void logValueNotFound(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
