/*
 * Builds a table from each AccountSettings.StorePlatform ordinal to a case number from 1 to 11,
 * read by indexing with ordinal(). For example, WORDPRESS gives 2, and an ordinal with no entry
 * gives 0. Each store is wrapped in a catch of NoSuchFieldError, so a constant absent from the
 * enum at run time leaves its slot at 0 instead of failing class initialisation.
 */
package app.cms;

import app.profile3.AccountSettings;

public final class SiteTypeMapping {
    /**
     * Sized to the enum's value count, so every ordinal is a valid index; 0 means no case.
     */
    public static final int[] $SwitchMap$app$sites$Site$Platform;

    static {
        int[] iArr = new int[AccountSettings.StorePlatform.values().length];
        try {
            iArr[AccountSettings.StorePlatform.INSTANTSITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.WORDPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.JOOMLA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.RAPIDWEAVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.SQUARESPACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.TILDA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.WEEBLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.WIX.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.NOT_SPECIFIED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccountSettings.StorePlatform.NULL_OR_EMPTY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all slots are filled.
        $SwitchMap$app$sites$Site$Platform = iArr;
    }
}
