/*
 * Immutable wrapper around a single LocationDataHolder reference set at construction.
 */
package camera.control;

import camera2.LocationDataHolder;

public final class ConfigHolder {

    public final LocationDataHolder config;

    public ConfigHolder(LocationDataHolder config) {
        this.config = config;
    }
}
