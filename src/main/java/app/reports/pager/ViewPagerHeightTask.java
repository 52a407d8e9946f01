/*
 * Runnable with two jobs chosen by kind: kind 0 resizes a ViewPager2 to fit a step view's measured
 * size, and any other kind collects a metric reading into a collector's list. The two Object
 * fields are cast per kind, so callers must pass a LinearLayout and a ViewPager2 for 0, or a
 * MetricCollector and a Timer otherwise; a mismatch throws ClassCastException.
 */
package app.reports.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.perf.util.Timer;

import perf.gauges.MetricCollector;
import perf.metrics.MetricReading;

public final class ViewPagerHeightTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewPagerHeightTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Resizes the pager to the measured size of the step view
                View step = (LinearLayout) first;
                // Width is fixed to the view's current width and height is left unspecified, so
                // the measured height is what the content needs at that width.
                step.measure(
                        View.MeasureSpec.makeMeasureSpec(step.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                int height = step.getMeasuredHeight();
                int width = step.getMeasuredWidth();

                View pagerView = (ViewPager2) second;
                ViewGroup.LayoutParams layoutParams = pagerView.getLayoutParams();
                ConstraintLayout.LayoutParams params;
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams) layoutParams;
                } else {
                    params = null;
                }
                // Only ConstraintLayout params are changed, and the width is copied only when the
                // height differs; requestLayout runs in every case.
                if (params != null && params.height != height) {
                    params.height = height;
                    params.width = width;
                }

                pagerView.requestLayout();
                return;
            }
            default: {
                MetricCollector collector = (MetricCollector) first;
                MetricReading reading = collector.collect((Timer) second);
                // A null reading is dropped, so readings only gains non-null entries.
                if (reading != null) {
                    collector.readings.add(reading);
                }
                return;
            }
        }
    }
}
