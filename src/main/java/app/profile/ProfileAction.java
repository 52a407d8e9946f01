/*
 * Defines the profile component's actions as a fixed family of final ProfileMessage subclasses.
 * Actions without data are singletons reached through INSTANCE. Each of the others carries one
 * value: a navigation target, a visibility flag, a retry reason, a toggle state, success data, a
 * failure message or a selected help article.
 */
package app.profile;

import sitesettings.LearnMoreArticle;

/**
 * Actions of the profile component.
 */
public abstract class ProfileAction extends ProfileMessage
{
    /**
     * Carries the navigation target as a plain string.
     */
    public static final class Navigated extends ProfileAction
    {
        public final String target;

        public Navigated(String target)
        {
            this.target = target;
        }
    }

    /**
     * visible holds the visibility being reported; this action and Toggled are the only ones
     * carrying a boolean.
     */
    public static final class Visibility extends ProfileAction
    {
        public final boolean visible;

        public Visibility(boolean visible)
        {
            this.visible = visible;
        }
    }

    /**
     * reason is free text describing why a retry happened.
     */
    public static final class Retried extends ProfileAction
    {
        public final String reason;

        public Retried(String reason)
        {
            this.reason = reason;
        }
    }

    public static final class Refreshed extends ProfileAction
    {
        /**
         * The class keeps Java's implicit public constructor, so new instances can still be made.
         * An identity check against INSTANCE only matches when senders use INSTANCE, which also
         * holds for the other singletons below.
         */
        public static final ProfileAction.Refreshed INSTANCE = new ProfileAction.Refreshed();
    }

    public static final class Opened extends ProfileAction
    {
        public static final ProfileAction.Opened INSTANCE = new ProfileAction.Opened();
    }

    public static final class Closed extends ProfileAction
    {
        public static final ProfileAction.Closed INSTANCE = new ProfileAction.Closed();
    }

    public static final class Dismissed extends ProfileAction
    {
        public static final ProfileAction.Dismissed INSTANCE = new ProfileAction.Dismissed();
    }

    public static final class Toggled extends ProfileAction
    {
        public final boolean enabled;

        public Toggled(boolean enabled)
        {
            this.enabled = enabled;
        }
    }

    public static final class Cleared extends ProfileAction
    {
        public static final ProfileAction.Cleared INSTANCE = new ProfileAction.Cleared();
    }

    /**
     * data and Failed's message are plain strings and are stored exactly as given.
     */
    public static final class Succeeded extends ProfileAction
    {
        public final String data;

        public Succeeded(String data)
        {
            this.data = data;
        }
    }

    public static final class Failed extends ProfileAction
    {
        public final String message;

        public Failed(String message)
        {
            this.message = message;
        }
    }

    public static final class Cancelled extends ProfileAction
    {
        public static final ProfileAction.Cancelled INSTANCE = new ProfileAction.Cancelled();
    }

    public static final class Refreshing extends ProfileAction
    {
        public static final ProfileAction.Refreshing INSTANCE = new ProfileAction.Refreshing();
    }

    public static final class Idle extends ProfileAction
    {
        public static final ProfileAction.Idle INSTANCE = new ProfileAction.Idle();
    }

    /**
     * item is the help article that was picked, of the same type as the articles held in the
     * state's link list.
     */
    public static final class Selected extends ProfileAction
    {
        public final LearnMoreArticle item;

        public Selected(LearnMoreArticle item)
        {
            this.item = item;
        }
    }
}
