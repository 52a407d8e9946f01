/*
 * Builds, once at class load, two int tables that map an enum constant's ordinal to a fixed case
 * number. A switch can then branch on numbers set here instead of on ordinals, which change when
 * constants are reordered. Each table is sized to its enum's current constant count. Listed
 * constants get 1 upward in listing order, and any constant not listed stays 0. Each store sits in
 * its own try, so a constant that is missing at run time (NoSuchFieldError) skips only its own
 * entry.
 */
package app.domain2;

import sitesettings.LaunchState;
import app.site.StoreSite;

// Ordinal-to-case lookup tables used by switches over these enums.
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$site$StoreSite$Platform;
    public static final int[] $SwitchMap$app$launch$LaunchState;

    static {
        // Example: if NULL_OR_EMPTY has ordinal 1, platformMap[1] becomes 2, so that constant
        // matches case 2.
        int[] platformMap = new int[StoreSite.Platform.values().length];
        try {
            platformMap[StoreSite.Platform.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.NULL_OR_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.INSTANTSITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.WIX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.WORDPRESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.WEEBLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.SQUARESPACE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.TILDA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.JOOMLA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.RAPIDWEAVER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            platformMap[StoreSite.Platform.NOT_SPECIFIED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The table is assigned to the public field only after all eleven entries have been tried.
        $SwitchMap$app$site$StoreSite$Platform = platformMap;
        // The four launch states get codes 1 to 4. Any other LaunchState constant reads 0.
        int[] launchStateMap = new int[LaunchState.values().length];
        try {
            launchStateMap[LaunchState.LAUNCHED_INSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            launchStateMap[LaunchState.LAUNCHED_CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            launchStateMap[LaunchState.NOT_LAUNCHED_KNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            launchStateMap[LaunchState.NOT_LAUNCHED_UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$launch$LaunchState = launchStateMap;
    }
}
