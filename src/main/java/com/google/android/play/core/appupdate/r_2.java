package com.google.android.play.core.appupdate;

/**
 * Play's update manager under its short name, made by AppUpdateManagerFactory for the context of
 * [i_2]; a.zza() gives the manager (b_2) that checks for updates.
 */
public final class r_2 {
    public final Component a;

    public r_2(i_2 component) {
        this.a = new Component(new b_2(AppUpdateManagerFactory.create(component.a)));
    }

    /** Hands the manager on. */
    public static final class Component {
        private final b_2 manager;

        Component(b_2 manager) {
            this.manager = manager;
        }

        public Object zza() {
            return manager;
        }
    }
}
