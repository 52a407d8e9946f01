package io.sentry.hints;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding code's name for androidx.viewbinding.ViewBindings, taking the id first. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The child of rootView with the given id, or null. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Same as {@link #findChildViewById}. */
    public static <T extends View> T findViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Same as {@link #findChildViewById}. */
    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
