/*
 * Holds a RelativeLayout root, a scanner overlay and a nested toolbar binding for a scanner
 * screen.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ecwid.android.ui.scanner.views.ScannerOverlay;

import androidx.viewbinding.ViewBinding;

public final class ScannerOverlayBinding implements ViewBinding {
    public final ToolbarLayoutBinding toolbarBinding;

    public final RelativeLayout scannerRoot;

    public final ScannerOverlay scannerOverlay;

    public ScannerOverlayBinding(
            RelativeLayout relativeLayout,
            ScannerOverlay scannerOverlay,
            TextView textView,
            ToolbarLayoutBinding toolbarLayoutBinding) {
        // The relative layout passed first is the view returned by getRoot, and the nested toolbar
        // binding is kept for callers.
        this.scannerRoot = relativeLayout;
        this.scannerOverlay = scannerOverlay;
        this.toolbarBinding = toolbarLayoutBinding;
    }

    @Override
    public final View getRoot() {
        return scannerRoot;
    }
}
