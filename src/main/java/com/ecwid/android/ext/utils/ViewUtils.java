package com.ecwid.android.ext.utils;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * View lookups and delayed view work for the older screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View findView(View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    public static View findViewInActivity(Activity activity, @IdRes int id) {
        return activity.findViewById(id);
    }

    /** Runs the action on the view's thread after the delay, in milliseconds, while the view is attached. */
    public static void runDelayed(View view, Runnable action, long delayMillis) {
        view.postDelayed(action, delayMillis);
    }
}
