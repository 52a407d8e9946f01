/*
 * Static helpers for report charts. They turn report items into bar entries, style a minimal bar
 * chart, build an accessible period label, restore a time range from fragment arguments, and merge
 * a loaded result into a live list. buildBarEntries uses isInRange to zero out items outside the
 * selected period, and populateBarChart draws such entries with whole-number value labels.
 * periodFromBundle reads the same "period", "from_date" and "to_date" keys that
 * TimeRangeFragmentFactory writes.
 */
package app.reports.view;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import app.resources.ColorResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.di10.AppResources;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import app.datefilter.DateRangePeriod;
import app.datefilter.TimeRange;
import app.core.result.LoadState;
import app.core.result.Result2;
import app.charts.ChartRange;
import com.ionos.ecommerce.R;
import app.compat.DrawableHelpers;

public final class ReportsChartHelper
{
    /**
     * Configures a bar chart with the provided data
     *
     * @param barChart the chart to configure
     * @param labels the labels whose count sets the X axis label count
     * @param barEntries the X/Y data to graph
     * @param color the bar color resource id
     */
    public static final void populateBarChart(BarChart barChart,
                                              List<String> labels,
                                              ArrayList<BarEntry> barEntries,
                                              int color)
    {
        // With no labels, the chart is left untouched and keeps whatever data it already had.
        if (!labels.isEmpty()) {

            barChart.setTouchEnabled(false);
            barChart.setDrawGridBackground(false);
            barChart.getDescription().setEnabled(false);
            barChart.getLegend().setEnabled(false);
            // Zero viewport and extra offsets let the bars fill the whole view.
            barChart.setViewPortOffsets(0f, 0f, 0f, 0f);
            barChart.setExtraOffsets(0f, 0f, 0f, 0f);
            barChart.setExtraBottomOffset(0f);
            // Both Y axes are hidden and the X axis draws nothing, so only bars and their values
            // remain.
            barChart.getAxisLeft().setEnabled(false);

            AxisBase right = barChart.getAxisRight();
            right.setDrawGridLines(false);
            right.setDrawLabels(false);
            right.setDrawAxisLine(false);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(false);
            // The forced label count equals the number of labels, even though labels are not
            // drawn.
            xAxis.setLabelCount(labels.size(), true);
            xAxis.setAxisLineColor(ColorResources.u2_grey_02);

            // The set label is empty because the legend is disabled above.
            BarDataSet barDataSet = new BarDataSet(barEntries, "");
            barDataSet.setColor(DrawableHelpers.ColorResolver.getColor(barChart.getContext(), color));
            barDataSet.setValueTextColor(AppResources.INSTANCE.getColor(ColorResources.u2_label_primary));
            barDataSet.setValueTextSize(10f);
            // Values print as grouped whole numbers, and a zero value prints no text.
            barDataSet.setValueFormatter(new WholeNumberFormatter());

            BarData barData = new BarData(barDataSet);

            // Width is in X units, and entries sit one unit apart, so each bar covers half the gap
            // between neighbours.
            barData.setBarWidth(0.5f);
            barChart.setData(barData);
            barChart.requestLayout();
        }
    }

    /**
     * Fills the accessibility label resource with named startDate and endDate arguments, taken
     * from the pair's first and second strings.
     */
    public static final String periodLabel(Pair<String, String> dateRange)
    {
        Pair[] pairs;
        int id;
        String startDate;
        String endDate;

        startDate = dateRange.component1();
        AppResources appResources = AppResources.INSTANCE;
        endDate = dateRange.component2();

        id = R.string.reports_period_accessibility_label;
        pairs = new Pair[] {
                TuplesKt.to("startDate", startDate),
                TuplesKt.to("endDate", endDate),
        };

        return appResources.getStrings().getStringWithArgs(id, pairs);
    }

    /**
     * Determines if an item's date falls within the selected time passed.
     *
     * @param item the item with the date to compare
     * @param timeRangePeriod the timeRangePeriod as start end date
     *
     * @return true if the item date falls within the time, false if not
     */
    public static final boolean isInRange(ChartRange item, ChartRange timeRangePeriod)
    {
        Interval interval;
        DateTime timeDate;
        DateTime end;
        Date startDate;
        Date endDate;
        boolean contains;

        // Only the item's start is tested. A Joda Interval includes its start but excludes its
        // end, so an item starting exactly at the period end counts as outside. Joda throws if the
        // period end precedes its start.
        timeDate = new DateTime(item.start);
        startDate = timeRangePeriod.start;
        end = new DateTime(startDate);

        endDate = timeRangePeriod.end;

        interval = new Interval(end,
                new DateTime(endDate));

        contains = interval.contains(timeDate);

        return contains;
    }

    /**
     * Builds a list of BarEntries using the data passed as the Y value
     *
     * @param items the list of items to go into the bars
     * @param timePeriod the range outside of which an item's value is shown as zero
     * @param selector a selector for getting the Y value from each
     *        item of the list
     *
     * @return a list of BarEntries
     */
    public static final ArrayList buildBarEntries(List<ChartRange> items,
                                                  ChartRange timePeriod,
                                                  Function1<ChartRange, ? extends Number> selector)
    {
        // First pass: pairs each item's selected value with whether the item falls in the period.
        ArrayList<Pair<Number, Boolean>> valuesInRange = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (ChartRange item : items) {
            valuesInRange.add(TuplesKt.to(selector.invoke(item), isInRange(item, timePeriod)));
        }

        ArrayList<Float> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valuesInRange, 10));

        for (Pair<Number, Boolean> pair : valuesInRange) {
            float floatValue = pair.component1().floatValue();
            // Out-of-range items keep their slot with value 0, so bar positions stay aligned with
            // items. For example, values 5, 7 and 3 with only the middle item in range give 0, 7
            // and 0.
            if (!pair.component2()) {
                floatValue = 0.0f;
            }
            values.add(floatValue);
        }

        ArrayList<BarEntry> barEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));

        // Each bar's X is its list position: 0, 1, 2 and so on.
        int index = 0;
        for (Float value : values) {
            int nextIndex = index + 1;

            // Guards against the index wrapping negative past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            barEntries.add(new BarEntry(index, value));
            index = nextIndex;
        }

        return barEntries;
    }

    /**
     * Turns a bundle into a Period instance.
     *
     * @param bundle to turn into a period
     */
    public static final app.datefilter.TimeRange periodFromBundle(Bundle bundle)
    {
        app.datefilter.DateRangePeriod period;
        String periodName;
        app.datefilter.DateRangePeriod rangePeriod;
        long fromDateLong;
        Date fromDate;
        long toDateLong;
        Date toDate;

        // A missing "period" key falls back to the default period.
        periodName = bundle.getString("period");

        if (periodName != null) {
            // valueOf throws IllegalArgumentException for a name that is not one of the enum's
            // constants.
            rangePeriod = DateRangePeriod.valueOf(periodName);
            if (rangePeriod != null) {

                period = rangePeriod;

            } else {
                DateRangePeriod defaultPeriod = TimeRange.Defaults.defaultPeriod;
                period = defaultPeriod;
            }
        } else {
            DateRangePeriod defaultPeriod = TimeRange.Defaults.defaultPeriod;
            period = defaultPeriod;
        }

        // A missing from date becomes epoch 0.
        fromDateLong = bundle.getLong("from_date", 0L);

        fromDate = new Date(fromDateLong);

        DateRangePeriod fromDateDefaultPeriod = TimeRange.Defaults.defaultPeriod;

        // A missing to date becomes the current time, so a bundle with no dates spans from the
        // epoch to now.
        toDateLong = bundle.getLong("to_date",
                System.currentTimeMillis());
        toDate = new Date(toDateLong);

        return new TimeRange(period, fromDate, toDate);
    }

    /**
     * Merges a result into the list at domainIndex and posts the list back. An empty or null slot
     * gets the result inserted. A Failure, or a Success holding LoadState.LOADING, is replaced.
     * Any other Success is kept.
     */
    public static final <T extends Result2<?>>  void updateItem(MutableLiveData<List<T>> domainDataSource, T result, int domainIndex)
    {
        AtomicReference current = new AtomicReference();
        current.set(domainDataSource.getValue());

        // With no list yet, a new one-item list is posted, so the result lands at position 0
        // whatever domainIndex is.
        if (current.get() == null) {
            ((MutableLiveData)domainDataSource).postValue(CollectionsKt.mutableListOf(result));
        } else {

            // getOrNull gives null past the end, so an index equal to the size appends. A larger
            // index makes add throw IndexOutOfBoundsException, and a null element shifts the rest
            // right.
            T value = (T) CollectionsKt.getOrNull((List)current.get(), domainIndex);
            if (value == null) {
                ((List)current.get()).add(domainIndex, result);
            } else if (value instanceof Result2.Failure) {
                ((List)current.get()).set(domainIndex, result);
            } else {

                // Any value that is not a Failure is cast to Success here.
                Object successValue = ((Result2.Success)value).getValue();

                if ((successValue instanceof LoadState)
                        && successValue == LoadState.LOADING)
                    ((List)current.get()).set(domainIndex, result);
            }

            // The same list instance is changed in place and then posted; postValue delivers it on
            // the main thread later.
            domainDataSource.postValue((List<T>)current.get());
        }
    }
}
