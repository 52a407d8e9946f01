/*
 * Defines three profile states: Member holds a token, Guest holds a verified flag that is false
 * when the no-argument constructor is used, and Empty is reached through a shared INSTANCE.
 */
package app.profile;

public abstract class ProfileState extends ProfileMessage
{
    public static final class Member extends ProfileState
    {
        final public String token;

        public Member(String token)
        {
            this.token = token;
        }
    }

    public static final class Guest extends ProfileState
    {
        final public boolean verified;

        public Guest()
        {
            this(false);
        }

        public Guest(boolean verified)
        {
            this.verified = verified;
        }
    }

    public static final class Empty extends ProfileState
    {
        final public static ProfileState.Empty INSTANCE = new ProfileState.Empty();
    }
}
