/*
 * Keeps static blog notification state: a stats logger, a lock object and two string key sets,
 * both initially empty.
 */
package app.blog;

import androidx.collection.ArraySet;
import logging.Logger2;
import logging.LoggerFactory;

public final class BlogNotificationStore {
    public static final Logger2 statsLogger = LoggerFactory.getLogger("BlogNotificationStats");
    public static final Object lock = new Object();
    public static final ArraySet<String> pendingKeys = new ArraySet<>(0);
    public static final ArraySet<String> seenKeys = new ArraySet<>(0);
}
