/*
 * Pairs a root text view with a second text view; getRoot returns the root one, and both are fixed
 * at construction.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import ui.LayoutBinding;

public final class TextPairBinding implements LayoutBinding {
    public final TextView rootView;

    public final TextView text;

    public TextPairBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
