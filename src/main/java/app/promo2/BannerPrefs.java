/*
 * Groups two long preferences for one banner under keys built from the given prefix, both
 * defaulting to 0.
 */
package app.promo2;

import android.content.SharedPreferences;

import app.prefs2.LongPreference;

public final class BannerPrefs {
    public final LongPreference showAfterPref;
    public final LongPreference closeCountPref;

    public BannerPrefs(SharedPreferences prefs, String prefix) {
        // For example, prefix "promo" gives the keys promo_show_after and promo_close_count.
        // Distinct prefixes keep banners apart in one SharedPreferences.
        showAfterPref = new LongPreference(prefs, prefix + "_show_after", 0L);
        closeCountPref = new LongPreference(prefs, prefix + "_close_count", 0L);
    }
}
