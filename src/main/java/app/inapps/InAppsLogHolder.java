/*
 * Wraps one Logger2 tagged "InAppsDataUtils", which is created when the holder is constructed.
 */
package app.inapps;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

public final class InAppsLogHolder {

    public final Logger2 logger;

    public InAppsLogHolder() {
        this(0);
    }

    /**
     * The no-argument constructor delegates here with 0, so both paths create a logger with the
     * same tag.
     */
    public InAppsLogHolder(int flags) {
        LoggerFactory factory = LoggerFactory.factory;
        logger = new Logger2("InAppsDataUtils");
    }
}
