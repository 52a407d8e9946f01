package ui;

import android.view.View;

/** A hand-written view binding: holds the views of one layout, with its root view. */
public interface LayoutBinding {
    View getRoot();
}
