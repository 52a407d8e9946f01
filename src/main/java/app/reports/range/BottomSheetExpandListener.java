/*
 * Runs when the bottom sheet dialog is shown. It finds the sheet's frame by the Material
 * design_bottom_sheet id and sets that frame's BottomSheetBehavior to state 3. If the frame is
 * absent, nothing happens.
 */
package app.reports.range;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout;
        // The cast assumes this listener is only attached to a BottomSheetDialog; any other dialog
        // type throws ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            frameLayout = (FrameLayout) findViewById;
        } else {
            frameLayout = null;
        }
        if (frameLayout != null) {
            BottomSheetBehavior.from(frameLayout).setState(3);
        }
    }
}
