package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.ui.scanner.finder.UnknownProductCodeView;
import com.ecwid.android.ui.scanner.views.ScannerOverlay;

/**
 * The finder scanner screen (fragment_finder_scanner): its root, the scanner overlay, the toolbar (a nested
 * binding) and the sheet that offers what to do with an unknown code.
 */
public final class FinderScannerBinding implements ViewBinding {
    public final ConstraintLayout view;

    public final ScannerOverlay overlay;

    public final ToolbarLayoutBinding toolbarLayout;

    public final UnknownProductCodeView unknownProductCodeView;

    public FinderScannerBinding(
            ConstraintLayout view,
            ScannerOverlay overlay,
            ToolbarLayoutBinding toolbarLayout,
            UnknownProductCodeView unknownProductCodeView) {
        this.view = view;
        this.overlay = overlay;
        this.toolbarLayout = toolbarLayout;
        this.unknownProductCodeView = unknownProductCodeView;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
