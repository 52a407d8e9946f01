/*
 * Mutable holder for one SettingsModel, which is null until a caller assigns it.
 */
package app.vision.internal;

public final class SettingsHolder {
    public SettingsModel settings;

    public SettingsHolder() {
    }
}
