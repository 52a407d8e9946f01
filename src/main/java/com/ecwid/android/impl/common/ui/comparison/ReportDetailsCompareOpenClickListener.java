/*
 * Opens the compare-items picker from a dropdown widget. On click it copies the widget's menu
 * items into a new ReportDetailsCompareItemsFragment, sets a selection callback that routes back
 * to the widget, and shows the fragment with the stored fragment manager.
 */
package com.ecwid.android.impl.common.ui.comparison;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class ReportDetailsCompareOpenClickListener implements View.OnClickListener {
    public final ReportDetailsCompareDropdownWidget dropdown;
    public final FragmentManager fragmentManager;

    public ReportDetailsCompareOpenClickListener(ReportDetailsCompareDropdownWidget reportDetailsCompareDropdownWidget, FragmentManager fragmentManager) {
        this.dropdown = reportDetailsCompareDropdownWidget;
        this.fragmentManager = fragmentManager;
    }

    public final void onClick(View view) {
        int i = ReportDetailsCompareDropdownWidget.defaultPosition;
        ReportDetailsCompareItemsFragment.Companion companion = ReportDetailsCompareItemsFragment.Companion;
        ReportDetailsCompareDropdownWidget reportDetailsCompareDropdownWidget = dropdown;
        List<ReportDetailsCompareDropdownWidget.ReportsDropdownItem> list = reportDetailsCompareDropdownWidget.menuItems;
        // toList copies the items, so later changes to the widget's list do not reach the opened
        // fragment; a null list becomes an empty list, so the fragment always gets a non-null
        // argument.
        if (list != null) {
            list = kotlin.collections.CollectionsKt.toList((Iterable) list);
        } else {
            list = null;
        }
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        companion.getClass();
        ReportDetailsCompareItemsFragment reportDetailsCompareItemsFragment = new ReportDetailsCompareItemsFragment();
        reportDetailsCompareItemsFragment.argItemsDelegate.setValue(reportDetailsCompareItemsFragment, list);
        // A selection is sent back to the dropdown's onItemSelected with an int argument.
        reportDetailsCompareItemsFragment.selectionListener = position -> {
            reportDetailsCompareDropdownWidget.onItemSelected(position);
            return Unit.INSTANCE;
        };
        // Each click creates and shows a new fragment instance, tagged with its own getTag(),
        // which is null before the fragment is added.
        reportDetailsCompareItemsFragment.show(this.fragmentManager, reportDetailsCompareItemsFragment.getTag());
    }
}
