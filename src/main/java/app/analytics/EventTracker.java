/*
 * Contract for a tracker: logging named events, setting user properties and setting the user id.
 */
package app.analytics;

import java.io.Serializable;

import kotlin.Pair;

public interface EventTracker {

    void trackEvent(Screen2 screen, String eventName, Pair<String, String>... params);
    
    void setUserProperty(String propertyName, Serializable value);

    void setUserId(Long userId);
}
