/*
 * Value object for the notification settings screen: six stored inputs plus two derived switch
 * states. equals, hashCode and toString cover only the six inputs. New states come from the mask
 * constructor, which fills defaults, or from copy, which keeps chosen old values and always keeps
 * the old blogAvailable.
 */
package app.notifications3;

import ui.motion.BooleanHashUtils;

import hashing.HashUtils;

/**
 * Immutable view state for notifications settings screen.
 */
public final class NotificationsSettingsViewState {

    public final boolean ordersEnabled;

    public final boolean blogEnabled;

    public final boolean ordersRequested;

    public final boolean blogRequested;

    /**
     * A sound name resource id, or -1 when unset, as every default path uses.
     */
    public final int ordersNotificationSoundNameResId;

    public final boolean blogAvailable;

    /**
     * The derived flags are left out of equals, hashCode and toString because they follow from the
     * inputs.
     */
    public final boolean ordersActive;

    public final boolean blogActive;

    public NotificationsSettingsViewState(boolean ordersEnabled,
                                          boolean blogEnabled,
                                          boolean ordersRequested,
                                          boolean blogRequested,
                                          int ordersNotificationSoundNameResId,
                                          boolean blogAvailable) {
        this.ordersEnabled = ordersEnabled;
        this.blogEnabled = blogEnabled;
        this.ordersRequested = ordersRequested;
        this.blogRequested = blogRequested;
        this.ordersNotificationSoundNameResId = ordersNotificationSoundNameResId;
        this.blogAvailable = blogAvailable;

        // A toggle is shown as on when it is enabled or has been requested.
        ordersActive = ordersEnabled || ordersRequested;
        blogActive = blogEnabled || blogRequested;
    }

    /**
     * All flags false and sound id -1.
     */
    public NotificationsSettingsViewState() {
        this(false, false, false, false, -1, false);
    }

    // Bits of defaultsMask select default values instead of the given arguments.
    public NotificationsSettingsViewState(int ordersNotificationSoundNameResId, int defaultsMask, boolean ordersEnabled, boolean blogEnabled) {
        // Bit value 1 clears ordersEnabled, 2 clears blogEnabled and 0x10 puts -1 for the sound.
        // The requested flags and blogAvailable are always false. For example, mask 0x11 with
        // sound 5, true and true gives false, true and -1.
        this((defaultsMask & 1) != 0 ? false : ordersEnabled,
                (defaultsMask & 2) != 0 ? false : blogEnabled,
                false,
                false,
                (defaultsMask & 0x10) != 0 ? -1 : ordersNotificationSoundNameResId,
                false);
    }

    /**
     * Each set mask bit keeps the old value instead of the argument: 1 ordersEnabled, 2
     * blogEnabled, 4 ordersRequested, 8 blogRequested, 16 sound id. The derived flags are
     * recomputed. For example, mask 5 keeps the old ordersEnabled and ordersRequested and takes
     * the rest from the arguments.
     */
    public static NotificationsSettingsViewState copy(NotificationsSettingsViewState state, boolean ordersEnabled, boolean blogEnabled, boolean ordersRequested, boolean blogRequested, int ordersNotificationSoundNameResId, int mask) {
        return new NotificationsSettingsViewState(
                (mask & 1) != 0 ? state.ordersEnabled : ordersEnabled,
                (mask & 2) != 0 ? state.blogEnabled : blogEnabled,
                (mask & 4) != 0 ? state.ordersRequested : ordersRequested,
                (mask & 8) != 0 ? state.blogRequested : blogRequested,
                (mask & 16) != 0 ? state.ordersNotificationSoundNameResId : ordersNotificationSoundNameResId,
                state.blogAvailable
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsSettingsViewState)) {
            return false;
        }
        NotificationsSettingsViewState other = (NotificationsSettingsViewState) obj;
        if (this.ordersEnabled != other.ordersEnabled) {
            return false;
        }
        if (this.blogEnabled != other.blogEnabled) {
            return false;
        }
        if (this.ordersRequested != other.ordersRequested) {
            return false;
        }
        if (this.blogRequested != other.blogRequested) {
            return false;
        }
        if (this.ordersNotificationSoundNameResId != other.ordersNotificationSoundNameResId) {
            return false;
        }
        return this.blogAvailable == other.blogAvailable;
    }

    @Override
    public final int hashCode() {
        // Starts from ordersEnabled times 31 and chains the other three flags, the sound id and
        // blogAvailable through the helpers. Because it hashes exactly the fields equals compares,
        // equal states hash alike.
        int flagsHash = BooleanHashUtils.combineBooleanHash(BooleanHashUtils.combineBooleanHash(BooleanHashUtils.combineBooleanHash(Boolean.hashCode(this.ordersEnabled) * 31, 31, this.blogEnabled), 31, this.ordersRequested), 31, this.blogRequested);
        int soundHash = HashUtils.combineIntHash(this.ordersNotificationSoundNameResId, flagsHash, 31);
        return Boolean.hashCode(this.blogAvailable) + soundHash;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("NotificationsSettingsViewState(ordersEnabled=").append(this.ordersEnabled);
        append.append(", blogEnabled=").append(this.blogEnabled).append(", ordersRequested=").append(this.ordersRequested);
        append.append(", blogRequested=").append(this.blogRequested).append(", ordersNotificationSoundNameResId=").append(this.ordersNotificationSoundNameResId);
        append.append(", blogAvailable=").append(this.blogAvailable).append(")");
        return append.toString();
    }
}
