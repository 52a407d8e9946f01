/*
 * Static access to the shared preference delegates and to the default EventBus that the promo
 * presenter uses.
 */
package promo.instagram;

import preferences.PreferenceDelegates;

public final class EventHub {
    public static final PreferenceDelegates featureFlags = new PreferenceDelegates();
    public static final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
}
