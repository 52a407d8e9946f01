/*
 * Holds one ProfileRepository in a final field set at construction.
 */
package app.dashboard4;

import app.profile3.ProfileRepository;

public final class GracePeriodHolder {

    public final ProfileRepository state;

    public GracePeriodHolder(ProfileRepository state) {
        this.state = state;
    }
}
