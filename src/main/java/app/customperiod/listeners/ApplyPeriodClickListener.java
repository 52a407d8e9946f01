package app.customperiod.listeners;

import android.view.View;

import reports.dates.CustomPeriod;
import app.timezone.TimeZoneHolder;

import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * Converts both picked bounds into the provider's time zone and posts them as a SendResult.
 */
public final class ApplyPeriodClickListener implements View.OnClickListener {
    public final ReportsCustomPeriodFragment fragment;

    public ApplyPeriodClickListener(ReportsCustomPeriodFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ReportsCustomPeriodFragment.Companion companion = ReportsCustomPeriodFragment.Companion;
        ReportsCustomPeriodViewModel viewModel = this.fragment.viewModelLazy.getValue();

        // Each bound is shifted by the difference between the provider's and the device's offsets at that bound
        long startMillis = viewModel.getState().startData.getDateTimestamp();
        TimeZoneHolder.DefaultTimeZoneProvider provider = (TimeZoneHolder.DefaultTimeZoneProvider) viewModel.timeZoneProvider;
        TimeZone tz1 = provider.getTimeZone();
        long startTime = new Date(startMillis).getTime();
        // This keeps the picked wall-clock time but reads it in the provider's zone. With a
        // provider at UTC+3 and the device at UTC+1, the bound moves back 7,200,000 ms. Both
        // offsets are read at the bound's own instant.
        final long adjustedStart = startTime - (DateTimeZone.forTimeZone(tz1).getOffset(startTime)
                - DateTimeZone.forTimeZone(TimeZone.getDefault()).getOffset(startTime));
        long startTimestamp = new Date(adjustedStart).getTime();

        // The end bound is shifted the same way. The provider's zone is fetched again for it.
        long endMillis = viewModel.getState().endData.getDateTimestamp();
        TimeZone tz2 = provider.getTimeZone();
        long endTime = new Date(endMillis).getTime();
        final long adjustedEnd = endTime - (DateTimeZone.forTimeZone(tz2).getOffset(endTime)
                - DateTimeZone.forTimeZone(TimeZone.getDefault()).getOffset(endTime));
        long endTimestamp = new Date(adjustedEnd).getTime();

        CustomPeriod customPeriod = new CustomPeriod(startTimestamp, endTimestamp);
        viewModel.postCommand(new SendResult(customPeriod));
    }
}
