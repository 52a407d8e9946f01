package app.core2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the debug flags that a tester sets on the device as system properties (adb shell setprop NAME true).
 */
public final class RemoteFlagsClient {

    /**
     * The system property NAME read as a boolean ("true" is true, any other text false); null when it is unset or can't
     * be read.
     */
    public Boolean readFlag(String name) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"getprop", name});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String value = reader.readLine();
                return value == null || value.trim().isEmpty() ? null : Boolean.valueOf(value.trim());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The same as readFlag. */
    public Boolean getBoolean(String name) {
        return readFlag(name);
    }
}
