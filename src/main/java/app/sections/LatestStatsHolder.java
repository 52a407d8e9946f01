/*
 * Holds one LatestStatsApi shared by all users, created when the class loads.
 */
package app.sections;

import com.ecwid.android.data.lateststats.api.network.LatestStatsApi;

public final class LatestStatsHolder {
    public static final LatestStatsApi api = new LatestStatsApi();
}
