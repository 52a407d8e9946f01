/*
 * Wraps a today fragment so it can act on that fragment's inquirer dialog view.
 */
package app.dashboard.today;

import com.ecwid.android.ui.dashboard.rate.InquirerDialogView;
import com.ecwid.android.ui.dashboard.today.TodayFragment;

import app.views.ViewUtils;

public final class InquirerDialogHelper {

    public final TodayFragment fragment;

    public InquirerDialogHelper(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    /**
     * The fragment's inquirer dialog, which may be null, is passed to ViewUtils.hide rather than
     * shown.
     */
    public final void showInquirer() {
        InquirerDialogView inquirerDialogView = this.fragment.inquirerDialog;
        if (inquirerDialogView == null) {
            inquirerDialogView = null;
        }
        ViewUtils.hide(inquirerDialogView);
    }
}
