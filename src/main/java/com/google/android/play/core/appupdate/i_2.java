package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Play's app update component under its short name: the context that the shared update manager
 * (r_2) is made for.
 */
public final class i_2 {
    final Context a;

    public i_2(Context context) {
        this.a = context;
    }
}
