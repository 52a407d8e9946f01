/*
 * Immutable value of four network flags, with equality over all four. The constructor takes
 * connected, validated, metered and notRoaming in that order, which is not the field declaration
 * order, so positional arguments must follow the constructor.
 */
package app.work.constraints;

import ui.motion.BooleanStringAppender;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    public final int hashCode() {
        // Folds the flags as 0 or 1, in the order connected, validated, metered, notRoaming, with
        // multiplier 31: all true gives ((1*31+1)*31+1)*31+1 = 30784 and all false gives 0.
        return (this.isNotRoaming ? 1 : 0) + (((this.isMetered ? 1 : 0) + (((this.isValidated ? 1 : 0) + ((this.isConnected ? 1 : 0) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return BooleanStringAppender.appendBoolean(new StringBuilder("NetworkState(isConnected=").append(this.isConnected).append(", isValidated=").append(this.isValidated).append(", isMetered=").append(this.isMetered).append(", isNotRoaming="), this.isNotRoaming, ')');
    }
}
