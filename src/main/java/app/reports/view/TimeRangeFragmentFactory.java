package app.reports.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment;

import app.callbacks4.ClassNamed;
import app.datefilter.TimeRange;
import app.routing.FragmentScreen;

/**
 * Creates the time range selection screen for the given period.
 */
public final class TimeRangeFragmentFactory implements FragmentScreen {
    public TimeRangeFragmentFactory(TimeRange timeRangePeriod) {
        // The range is kept as given. Its period, fromDate and toDate must be non-null when the
        // fragment is created, since each is dereferenced there.
        this.period = timeRangePeriod;
    }

    public final TimeRange period;

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {

        TimeRange propertyDelegate = period;

        Fragment fragment = new TimeRangeSelectionFragment();
        Bundle args = new Bundle();

        // Keys match those periodFromBundle reads, with the enum name under "period" and both
        // dates as epoch milliseconds, so the range round-trips unchanged.
        args.putString("period", propertyDelegate.period.name());
        args.putLong("from_date", propertyDelegate.fromDate.getTime());
        args.putLong("to_date", propertyDelegate.toDate.getTime());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final String getFragmentName() {
        // The name comes from this factory's class.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public final boolean isTopLevel()
    {
        return true;
    }
}
