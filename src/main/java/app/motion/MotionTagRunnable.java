/*
 * Marks an array of views through two tag ids read from a motion object when the runnable runs. An
 * id of -1 skips its step, so either step can be turned off alone.
 */
package app.motion;

import android.view.View;

// Stamps the views with the current time under one tag id and clears another tag id.
public final class MotionTagRunnable implements Runnable {
    public final androidx.constraintlayout.motion.widget.c_2 motion;
    public final View[] views;

    public MotionTagRunnable(androidx.constraintlayout.motion.widget.c_2 motion, View[] views) {
        this.motion = motion;
        this.views = views;
    }

    @Override
    public final void run() {
        androidx.constraintlayout.motion.widget.c_2 motion = this.motion;
        int setTagId = motion.p;
        View[] views = this.views;
        int i;
        int length;
        View view;
        if (setTagId != -1) {
            length = views.length;

            for(i = 0; i < length; ++i) {
                view = views[i];
                // The id is read again from the motion object. nanoTime is a monotonic counter,
                // not wall-clock time, and it is boxed as a Long.
                view.setTag(motion.p, System.nanoTime());
            }
        }

        // Clearing runs after stamping, so if both ids were equal each tag would end up null.
        if (motion.q != -1) {
            length = views.length;

            for(i = 0; i < length; ++i) {
                view = views[i];
                view.setTag(motion.q, null);
            }
        }

    }
}
