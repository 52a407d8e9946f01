package io.sentry.hints;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding code's name for androidx.viewbinding.ViewBindings, taking the id first. */
public final class ViewLookup {

    private ViewLookup() {
    }

    /** The child of rootView with the given id, or null. */
    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
