/*
 * View binding for a constraint layout that holds a material button and a text label. All three
 * views come in through the constructor, and getRoot returns the layout passed in.
 */
package app.satisfaction;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton button;

    public final TextView label;

    public ButtonBinding(ConstraintLayout root, MaterialButton button, TextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
