package io.sentry.hints;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The short name under which the view-binding code calls androidx.viewbinding.ViewBindings (id first). */
public final class o_2 {

    private o_2() {
    }

    /** The child of rootView with the given id, or null. */
    public static <T extends View> T a(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
