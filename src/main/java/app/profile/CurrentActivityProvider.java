package app.profile;

import android.app.Activity;

import app.cms.ActivityProvider;

/**
 * Provides the activity of the current profile screen, and also notifies a listener it is given.
 */
public final class CurrentActivityProvider implements navigation.ActivityProvider, u6.i_2.a_2 {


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
        ((r6.v_2.c_2) listener).t();
    }

}
