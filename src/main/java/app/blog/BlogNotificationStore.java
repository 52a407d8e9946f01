package app.blog;

import collections.KeySet;
import logging.Logger2;
import logging.LoggerFactory;

public final class BlogNotificationStore {
    public static final Logger2 statsLogger = LoggerFactory.getLogger("BlogNotificationStats");
    /**
     * Public static monitor; all code synchronizing on it shares one lock.
     */
    public static final Object lock = new Object();
    public static final KeySet<String> pendingKeys = new KeySet<>(0);
    public static final KeySet<String> seenKeys = new KeySet<>(0);
}
