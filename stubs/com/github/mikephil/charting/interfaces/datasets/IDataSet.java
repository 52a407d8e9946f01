package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting:MPAndroidChart, not served here): one series of
 * a chart, as the charts of this stand-in read it to draw. A data set gives its entries; each style member has a
 * default that a data set class overrides by declaring the same getter (getColor, getLineWidth, isDrawFilledEnabled,
 * ...).
 */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    default List<T> getEntries() {
        List<T> entries = new ArrayList<>(getEntryCount());
        for (int i = 0; i < getEntryCount(); i++) {
            entries.add(getEntryForIndex(i));
        }
        return entries;
    }

    default int getEntryIndex(T entry) {
        return getEntries().indexOf(entry);
    }

    /** Recomputes the value range after the entries changed; a set that computes it on each call has nothing to do. */
    default void calcMinMax() {
    }

    default String getLabel() {
        return "";
    }

    default boolean isVisible() {
        return true;
    }

    default int getColor() {
        return 0xFF2196F3;
    }

    default int getColor(int index) {
        return getColor();
    }

    default List<Integer> getColors() {
        return Collections.singletonList(getColor());
    }

    default boolean isHighlightEnabled() {
        return true;
    }

    default YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    default boolean isDrawValuesEnabled() {
        return true;
    }

    default int getValueTextColor() {
        return 0xFF000000;
    }

    default float getValueTextSize() {
        return 10f;
    }

    default ValueFormatter getValueFormatter() {
        return null;
    }

    /** Line charts: width of the line, in dp. */
    default float getLineWidth() {
        return 1f;
    }

    default boolean isDrawCirclesEnabled() {
        return true;
    }

    default boolean isDrawFilledEnabled() {
        return false;
    }

    default Drawable getFillDrawable() {
        return null;
    }

    default DashPathEffect getDashPathEffect() {
        return null;
    }

    default int getHighLightColor() {
        return 0xFF888888;
    }

    default float getHighlightLineWidth() {
        return 1f;
    }

    default boolean isVerticalHighlightIndicatorEnabled() {
        return true;
    }

    default boolean isHorizontalHighlightIndicatorEnabled() {
        return true;
    }

    default float getXMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) {
            min = Math.min(min, getEntryForIndex(i).getX());
        }
        return min;
    }

    default float getXMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) {
            max = Math.max(max, getEntryForIndex(i).getX());
        }
        return max;
    }

    default float getYMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) {
            min = Math.min(min, getEntryForIndex(i).getY());
        }
        return min;
    }

    default float getYMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < getEntryCount(); i++) {
            max = Math.max(max, getEntryForIndex(i).getY());
        }
        return max;
    }

    /** The entry whose x is nearest to the given x, or null for an empty set. */
    default T getEntryForXValue(float x) {
        T nearest = null;
        for (int i = 0; i < getEntryCount(); i++) {
            T entry = getEntryForIndex(i);
            if (nearest == null || Math.abs(entry.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = entry;
            }
        }
        return nearest;
    }
}
