/*
 * Holds the views of a screen whose root is a CoordinatorLayout: a content layout, a scanner
 * overlay, an action button, a title text and a nested toolbar binding. It only stores references
 * and does no lookup. Callers must therefore pass views that have already been found.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ecwid.android.ui.scanner.views.ScannerOverlay;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorScreenBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;

    public final LinearLayout contentLayout;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final ToolbarLayoutBinding toolbarBinding;

    public final ScannerOverlay scannerOverlayView;

    /**
     * The argument order differs from the field order, since the scanner overlay comes third,
     * before the button and title. Positional callers must follow this signature.
     */
    public CoordinatorScreenBinding(
            CoordinatorLayout coordinatorRoot,
            LinearLayout contentLayout,
            ScannerOverlay scanner_overlay,
            MaterialButton actionButton,
            TextView titleText,
            ToolbarLayoutBinding toolbarBinding) {
        this.coordinatorRoot = coordinatorRoot;
        this.contentLayout = contentLayout;
        this.scannerOverlayView = scanner_overlay;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        // The coordinator given first to the constructor is the view returned as the root.
        return coordinatorRoot;
    }
}
