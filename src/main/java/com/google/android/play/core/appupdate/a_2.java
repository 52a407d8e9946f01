package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/**
 * Play's AppUpdateInfo under its short name: a is the update availability (2: an update is
 * available), b and c the intents that start an immediate (type 1) and a flexible (type 0) update,
 * null where that type is not allowed.
 */
public final class a_2 {
    public final int a;
    public final PendingIntent b;
    public final PendingIntent c;

    a_2(AppUpdateInfo info) {
        this.a = info.updateAvailability();
        this.b = info.zza(AppUpdateOptions.defaultOptions(1));
        this.c = info.zza(AppUpdateOptions.defaultOptions(0));
    }
}
