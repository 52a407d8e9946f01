/*
 * Groups a FrameLayout root with its scanner overlay and a nested toolbar binding. It only stores
 * the references it is given.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import com.ecwid.android.ui.scanner.views.ScannerOverlay;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutScannerBinding implements ViewBinding {
    public final ToolbarLayoutBinding toolbarBinding;

    public final FrameLayout scannerFrame;

    public final ScannerOverlay scannerOverlayView;

    public FrameLayoutScannerBinding(
            FrameLayout frameLayout,
            ScannerOverlay scannerOverlay,
            ToolbarLayoutBinding toolbarLayoutBinding) {
        this.scannerFrame = frameLayout;
        this.scannerOverlayView = scannerOverlay;
        this.toolbarBinding = toolbarLayoutBinding;
    }

    @Override
    public final View getRoot() {
        // The frame passed first to the constructor serves as both scannerFrame and the root.
        return scannerFrame;
    }
}
