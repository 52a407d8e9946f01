package app.cms;

import app.sites.Site;

public final class SiteTypeMapping {
    /**
     * Indexed by Platform ordinal and holds case numbers 1 to 11 for switches. Slots never filled
     * stay 0.
     */
    public static final int[] $SwitchMap$app$sites$Site$Platform;

    static {
        int[] iArr = new int[Site.Platform.values().length];
        // Each entry is guarded, so a constant missing from the enum at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            iArr[Site.Platform.INSTANTSITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.WORDPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.JOOMLA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.RAPIDWEAVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.SQUARESPACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.TILDA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.WEEBLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.WIX.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.NOT_SPECIFIED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Site.Platform.NULL_OR_EMPTY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$sites$Site$Platform = iArr;
    }
}
