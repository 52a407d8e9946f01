/*
 * On click, reads whether the fragment's year option view is selected and publishes that boolean
 * through the fragment's view model. It then dismisses the fragment, allowing state loss.
 */
package melsanor;

import android.view.View;

import com.ecwid.android.features.inapps.impl.period.InAppsPeriodBottomSheetFragment;

public final class PeriodClickListener implements View.OnClickListener {
    public final InAppsPeriodBottomSheetFragment fragment;

    public PeriodClickListener(final InAppsPeriodBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final boolean selected = this.fragment.yearOptionView.isSelected();
        this.fragment.getVm().publish(selected);
        this.fragment.dismissAllowingStateLoss();
    }
}
