package com.google.android.play.core.appupdate;

/** Play's AppUpdateManagerFactory holder under its short name: a is the shared manager, once made. */
public final class d_2 {
    public static r_2 a;

    private d_2() {
    }
}
