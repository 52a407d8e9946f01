package settings;

/**
 * Settings that hold for the whole app. The profile is read-only when the signed-in account may only look at the
 * store's data: screens then open no editor. No account is restricted so far, so the profile stays editable.
 */
public final class AppSettings {
    public static final Profile profile = new Profile();

    public static final class Profile {
        public volatile boolean readOnly = false;
    }
}
