package app.profile;

import android.app.Activity;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import app.cms.ActivityProvider;

/**
 * Provides the activity of the current profile screen, and also notifies a listener it is given.
 */
public final class CurrentActivityProvider implements navigation.ActivityProvider, ListenerSet.Event {


    /**
     * Returns null while no screen is set in ComponentHolder.
     */
    @Override
    public Activity invoke()
    {
        ActivityProvider currentProfile = ComponentHolder.activityProvider;

        return currentProfile != null
               ? currentProfile.activity
               : null;
    }

    /**
     * A listener of any other type throws ClassCastException.
     */
    @Override
    public void invoke(final Object listener)
    {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

}
