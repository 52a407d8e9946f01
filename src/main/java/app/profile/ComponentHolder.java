package app.profile;

import app.cms.ActivityProvider;

/**
 * Process-wide holder for the profile component.
 */
public final class ComponentHolder
{
    public static final ProfileComponent component;
    /**
     * The first state is rendered before the component is published. Class initialization makes it
     * visible to other threads once complete.
     */
    static
    {
        ProfileComponent local = new ProfileComponent();

        local.renderCurrentState();

        component = local;
    }

    /**
     * The provider of the screen whose activity is handed out by {@link CurrentActivityProvider}; the
     * name and address screen sets it.
     */
    public static ActivityProvider activityProvider;
}
