/*
 * Carries the events ProfileLoadedHandler feeds into the component: Loaded holds the loaded
 * account settings, and Updated holds nothing and only signals a change.
 */
package app.profile;

import app.profile3.AccountSettings;

/**
 * Events forwarded into the profile component.
 */
public abstract class ProfileEvent extends ProfileMessage
{
    public static final class Loaded extends ProfileEvent
    {
        final public AccountSettings profile;
        public Loaded(AccountSettings profile)
        {

            this.profile = profile;
        }
    }

    public static final class Updated extends ProfileEvent
    {
        public Updated()
        {}
    }

}
