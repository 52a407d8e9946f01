/*
 * Click listener shared by two fragments and switched on actionType. Value 0 toggles the flash of
 * a BaseScannerFragment. Any other value sends an Outstanding action to a PickupScheduleFragment's
 * presenter. host is cast to the class the branch expects, so a mismatched host and actionType
 * throw ClassCastException on click.
 */
package app.scanner.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.internal.CameraUseCaseAdapter;

import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment;
import com.ecwid.android.ui.scanner.base.BaseScannerFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import kotlin.reflect.KProperty;

import camerax.CameraXConfigHolder;

import resources.R;

import app.di10.AppResources;

import zenrifen.PickupScheduleAction;

public final class FragmentClickListener implements View.OnClickListener {
    public final BaseViewBindingFragmentTemplate host;
    /**
     * 0 selects the flash toggle, and every other value selects the pickup-schedule action.
     */
    public final int actionType;

    public FragmentClickListener(BaseViewBindingFragmentTemplate host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                BaseViewBindingFragmentTemplate fragment1 = host;
                BaseScannerFragment f = (BaseScannerFragment) fragment1;
                // The old value picks the branch. If the flag was false it becomes true, the
                // adapter is asked for the torch with true, and the views are set here. If it was
                // true, the torch is asked for with false and updateFlashUi resets the views.
                boolean prev = f.isFlashOn;
                f.isFlashOn = !prev;
                if (!prev) {
                    CameraXConfigHolder camera = f.getScannerFragment().camera;
                    // With no camera holder, only the flag and the views change.
                    if (camera != null) {
                        CameraUseCaseAdapter adapter = camera.useCaseAdapter;
                        if (adapter.v.d()) {
                            adapter.u.c(true);
                        }
                    }
                    KProperty<Object>[] kPropertyArr = BaseScannerFragment.delegates;
                    KProperty<Object> property = kPropertyArr[5];
                    // The title view is updated only when present, getting the flashlight-off
                    // string in navigationBarColor.
                    TextView view1 = (TextView) f.flashTitleDelegate.getValue(f);
                    if (view1 != null) {
                        view1.setText(R.string.barcode_scanner_flashlight_off);
                        view1.setTextColor(f.navigationBarColor);
                    }
                    KProperty<Object> property2 = kPropertyArr[4];
                    // The icon view is also updated only when present, getting flashOffIcon and
                    // the flash-off accessibility label from AppResources.
                    ImageView view2 = (ImageView) f.flashIconDelegate.getValue(f);
                    if (view2 != null) {
                        view2.setImageDrawable(f.flashOffIcon);
                        AppResources resources = AppResources.INSTANCE;
                        String string = resources.getString(R.string.barcode_scanner_flash_off_accessibility_label);
                        view2.setContentDescription(string);
                    }
                } else {
                    // Same camera path as above, but the torch is requested with false.
                    CameraXConfigHolder camera = f.getScannerFragment().camera;
                    if (camera != null) {
                        CameraUseCaseAdapter adapter = camera.useCaseAdapter;
                        if (adapter.v.d()) {
                            adapter.u.c(false);
                        }
                    }
                    f.updateFlashUi();
                }
                // Returning here keeps the flash click from falling into the default branch.
                return;
            default:
                BaseViewBindingFragmentTemplate fragment = host;
                PickupScheduleFragment f2 = (PickupScheduleFragment) fragment;
                PickupScheduleFragment.Companion companion2 = PickupScheduleFragment.Companion;
                // Wraps the fragment's getArgIsOutstanding2 value in a new
                // PickupScheduleAction.Outstanding and passes it to the presenter's onAction on
                // each click.
                f2.getPresenter().onAction(new PickupScheduleAction.Outstanding(f2.getArgIsOutstanding2()));
        }
    }
}
