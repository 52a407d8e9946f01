/*
 * Shared click listener whose mode picks one of three fragment types: 0 for the customer editor, 1
 * for the report period dialog, and any other value for the passcode settings screen. The fragment
 * is cast to the type the mode implies, so a mismatched pair throws ClassCastException on click.
 * Each branch returns right after its work.
 */
package app.customers.editor;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.datefilter.DateRangePeriod;
import app.reports.res.IdRes;
import app.transition2.ResourceResolver;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState;
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel;
import com.ecwid.android.features.customers.editor.impl.ui.EditorEffect;
import com.ecwid.android.old.reports.view.ReportPeriodDialog;
import com.ecwid.android.passcode.view.SettingsPassCodeFragment;

import customers.CustomerGroup;

import java.util.List;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which kind of fragment this listener serves
    public final int mode;
    /**
     * Must be a CustomerEditorFragment for mode 0, a ReportPeriodDialog for mode 1, and a
     * SettingsPassCodeFragment for any other mode.
     */
    public final Fragment fragment;
    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        final Fragment fragment = this.fragment;
        // Only the mode 1 branch assigns period; the other branches never read it.
        DateRangePeriod period = null;
        switch (mode) {
            case 0:
                CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
                CustomerEditorFragment customerEditorFragment = (CustomerEditorFragment) fragment;
                CustomerEditorViewModel viewModel = customerEditorFragment.getViewModel();
                ResourceResolver resourceResolver = customerEditorFragment.getResourceProvider();
                // With customer groups on, the data source gets the groups from the current state,
                // the fragment's resource resolver, and an EditorGroupHandler wrapping the view
                // model. Otherwise an upgrade-dialog command is posted and no selection opens.
                if (viewModel.countryRegistry.isCustomerGroupsOn()) {
                    List<CustomerGroup> groups = ((CustomerEditorState) viewModel.getState()).getGroups();
                    EditorGroupHandler callback = new EditorGroupHandler(viewModel);
                    viewModel.dataSource.selectGroups(groups, resourceResolver, callback);
                } else {
                    viewModel.postCommand(EditorEffect.ShowCustomerGroupsUpgradeDialog.INSTANCE);
                }
                return;
            case 1:
                ReportPeriodDialog dialog = (ReportPeriodDialog) fragment;
                ReportPeriodDialog.Listener listener = dialog.listener;
                // With no listener set, the button id is never checked and no period is chosen,
                // but the dialog is still dismissed below.
                if (listener != null) {
                    // The clicked view's id picks the period. For example, periodLastWeekButton
                    // maps to LAST_SEVEN_DAYS, not to a calendar week. Any id not listed throws
                    // before the listener is called and before the dialog is dismissed.
                    int buttonId = view.getId();
                    if (buttonId == IdRes.periodLifetimeButton) {
                        period = DateRangePeriod.LIFETIME;
                    } else if (buttonId == IdRes.periodThisYearButton) {
                        period = DateRangePeriod.THIS_YEAR;
                    } else if (buttonId == IdRes.periodThisMonthButton) {
                        period = DateRangePeriod.THIS_MONTH;
                    } else if (buttonId == IdRes.periodLastThirtyDaysButton) {
                        period = DateRangePeriod.LAST_THIRTY_DAYS;
                    } else if (buttonId == IdRes.periodThisWeekButton) {
                        period = DateRangePeriod.THIS_WEEK;
                    } else if (buttonId == IdRes.periodLastWeekButton) {
                        period = DateRangePeriod.LAST_SEVEN_DAYS;
                    } else if (buttonId == IdRes.periodDayButton) {
                        period = DateRangePeriod.TODAY;
                    } else {
                        throw new IllegalStateException("Unexpected button");
                    }
                    listener.onPeriodSelected(period);
                }
                // getDialog() can return null, for example when the fragment is not shown as a
                // dialog, so dismissal is guarded.
                Dialog currentDialog = dialog.getDialog();
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                return;
            default:
                SwitchCompat passCodeSwitch = ((SettingsPassCodeFragment) fragment).passCodeSwitch;
                if (passCodeSwitch == null) {
                    passCodeSwitch = null;
                }
                // toggle() flips the checked state and fires any checked-change listener on the
                // switch, so this click acts like a tap on the switch.
                passCodeSwitch.toggle();
                return;
        }
    }
}
