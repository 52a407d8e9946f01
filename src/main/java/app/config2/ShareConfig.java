/*
 * Holds mutable title, URL and description fields plus a logger tagged PinIt.
 */
package app.config2;

import logging.Logger2;
import logging.LoggerFactory;

public final class ShareConfig {
    public String title;
    public String url;
    public String description;
    public final Logger2 logger = LoggerFactory.getLogger("PinIt");
}
