/*
 * Stand-in for the Zendesk Chat SDK's PushNotificationsProvider (not served here): reads a push message's data as a
 * chat push.
 */
package zendesk.chat;

import java.util.Map;

public interface PushNotificationsProvider {

    /** The chat push that the data holds, or null where it is no chat push. */
    PushData processPushNotification(Map<String, String> data);
}
