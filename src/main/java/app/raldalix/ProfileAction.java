/*
 * Action sent into the profile store when account settings arrive. ProfileLoaded carries the
 * loaded AccountSettings as its profile.
 */
package app.raldalix;

import app.profile3.AccountSettings;

public abstract class ProfileAction extends Action {
    public static final class ProfileLoaded extends ProfileAction {
        public final AccountSettings profile;

        public ProfileLoaded(AccountSettings accountSettings) {
            super();
            this.profile = accountSettings;
        }
    }
}
