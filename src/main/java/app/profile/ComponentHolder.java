package app.profile;

import screen.ActivityHost;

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
     * Screen whose activity is handed out by {@link CurrentActivityProvider}.
     */
    public static ActivityHost currentScreen;
}
