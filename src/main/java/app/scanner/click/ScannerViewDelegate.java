/*
 * View binding that also gives the camera controller's toolbar binding and the scanner overlay
 * view.
 */
package app.scanner.click;

import app.ui.bindings.ToolbarLayoutBinding;

import com.ecwid.android.ui.scanner.views.ScannerOverlay;

import androidx.viewbinding.ViewBinding;

public interface ScannerViewDelegate extends ViewBinding {

    ToolbarLayoutBinding getCameraController();

    ScannerOverlay getScannerOverlay2();
}
