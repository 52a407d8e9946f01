package ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A hand-written view binding: holds the views of one layout, with its root view. */
public interface LayoutBinding extends ViewBinding {
    View getRoot();
}
