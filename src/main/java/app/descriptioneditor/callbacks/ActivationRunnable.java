/*
 * Sets the activated state of one formatting toolbar button from a string flag, finding the button
 * by its command in the fragment's map.
 */
package app.descriptioneditor.callbacks;

import android.widget.ImageView;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

import java.util.Map;

public final class ActivationRunnable implements Runnable {

    public final DescriptionEditorFragment fragment;
    public final EditorCommand command;
    public final String value;

    public ActivationRunnable(DescriptionEditorFragment fragment, EditorCommand command, String value) {
        this.fragment = fragment;
        this.command = command;
        this.value = value;
    }

    @Override
    public final void run() {
        Map<EditorCommand, ? extends ImageView> map = this.fragment.formatImageViews;

        ImageView imageView;
        // A null map, or a command with no button in it, leaves the run with nothing to do.
        if (map != null) {
            ImageView imageView2 = map.get(this.command);
            imageView = imageView2;
        } else {
            imageView = null;
        }

        if (imageView != null) {
            // parseBoolean gives true only for "true" in any letter case; any other text, null
            // included, deactivates the button.
            imageView.setActivated(Boolean.parseBoolean(this.value));
        }
    }

}
