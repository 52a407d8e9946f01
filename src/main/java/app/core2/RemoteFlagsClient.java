package app.core2;

/**
 * Reads the debug flags that a tester sets on the device as system properties (adb shell setprop NAME true).
 */
public final class RemoteFlagsClient {

    /** The system property NAME as SystemPropertyReader reads it: true only for "true", null when it can't be read. */
    public Boolean readFlag(String name) {
        return new SystemPropertyReader(this, name).read();
    }

    /** The same as readFlag. */
    public Boolean getBoolean(String name) {
        return readFlag(name);
    }
}
