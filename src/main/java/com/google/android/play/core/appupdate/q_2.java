package com.google.android.play.core.appupdate;

/** Play's AppUpdateOptions under its short name: a is the update type asked for (1: immediate). */
public final class q_2 {
    public final int a;

    public q_2() {
        this.a = 1;
    }
}
