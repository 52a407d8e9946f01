/*
 * Opens the report period dialog on click, with the pager fragment set as its target fragment and
 * 1 as the request code.
 */
package app.reports.pager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ecwid.android.old.reports.view.ReportPeriodDialog;
import com.ecwid.android.old.reports.view.thumbnail.ReportThumbnailPagerFragment;

public final class PeriodDialogClickListener implements View.OnClickListener {
    public final ReportThumbnailPagerFragment fragment;

    public PeriodDialogClickListener(ReportThumbnailPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        FragmentManager manager = fragment.getFragmentManager();
        // getFragmentManager returns null when the fragment is not attached, and the click then
        // does nothing.
        if (manager != null) {
            ReportPeriodDialog dialog = new ReportPeriodDialog();
            dialog.setTargetFragment(fragment, 1);
            dialog.show(manager, "ReportPeriodDialog");
        }
    }
}
