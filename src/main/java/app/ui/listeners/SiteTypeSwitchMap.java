/*
 * Builds three lookup tables, one for each profile state enum, that turn a constant's ordinal into
 * a fixed case number from 1 to 3. Code that switches on these enums can then branch on those
 * stable numbers instead of on ordinals. Each table is sized to its enum's constant count and is
 * filled once, when the class loads.
 */
package app.ui.listeners;

import app.profile.ProfileState;

public final class SiteTypeSwitchMap {

    /**
     * Indexed by SiteType ordinal: INSTANT_SITE_FREE gives 1, INSTANT_SITE_CUSTOM gives 2 and
     * PLATFORM_CUSTOM gives 3, while any other constant gives 0.
     */
    public static final int[] $SwitchMap$app$profile$ProfileState$SiteType;
    public static final int[] $SwitchMap$app$profile$ProfileState$Availability;
    public static final int[] $SwitchMap$app$profile$ProfileState$ConnectionStatus;

    static {
        int[] siteTypes = new int[ProfileState.SiteType.values().length];
        // Each entry sits in its own try block, so a constant missing from the enum at run time
        // only leaves its slot at 0 instead of making class loading fail.
        try {
            siteTypes[ProfileState.SiteType.INSTANT_SITE_FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            siteTypes[ProfileState.SiteType.INSTANT_SITE_CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            siteTypes[ProfileState.SiteType.PLATFORM_CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$ProfileState$SiteType = siteTypes;

        int[] availabilities = new int[ProfileState.Availability.values().length];
        try {
            availabilities[ProfileState.Availability.FULLY_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            availabilities[ProfileState.Availability.NEED_UPGRADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            availabilities[ProfileState.Availability.READ_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$ProfileState$Availability = availabilities;

        int[] statuses = new int[ProfileState.ConnectionStatus.values().length];
        try {
            statuses[ProfileState.ConnectionStatus.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProfileState.ConnectionStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ProfileState.ConnectionStatus.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$ProfileState$ConnectionStatus = statuses;
    }
}
