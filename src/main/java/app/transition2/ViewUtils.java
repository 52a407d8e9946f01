/*
 * Marks a view selected, runs the given action at once, then clears the selection after
 * textDurationMs milliseconds.
 */
package app.transition2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewUtils {

    public static void flashSelected(
        final View view,
        @NotNull Runnable runnable,
        int textDurationMs
    ) {
        view.setSelected(true);

        runnable.run();

        // The reset is queued on the view, so for example 1500 keeps it selected for about 1.5
        // seconds.
        view.postDelayed(
            new Runnable() {
                @Override
                public final void run() {
                    view.setSelected(false);
                }
            },
            textDurationMs
        );
    }
}
