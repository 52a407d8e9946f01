package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet and BaseDataSet (com.github.mikephil.charting:MPAndroidChart, not served here):
 * a labelled list of entries with their value range and the colours and value text that a chart draws them with.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    /** The library's default series colour (a light blue). */
    private static final int DEFAULT_COLOR = 0xFF8CEAFF;

    protected final List<T> entries;

    private final String label;

    private final List<Integer> colors = new ArrayList<>();

    private float yMin = Float.MAX_VALUE;

    private float yMax = -Float.MAX_VALUE;

    private float xMin = Float.MAX_VALUE;

    private float xMax = -Float.MAX_VALUE;

    private final boolean visible = true;

    private boolean highlightEnabled = true;

    private int highLightColor = 0xFFFFBB73;

    private boolean drawValues = true;

    private int valueTextColor = 0xFF000000;

    private float valueTextSize = 17f;

    private ValueFormatter valueFormatter;

    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    /** A null list gives an empty data set; a null label a set with no name. */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(DEFAULT_COLOR);
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getEntryIndex(T entry) {
        return entries.indexOf(entry);
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T entry : entries) {
            calcMinMax(entry);
        }
    }

    private void calcMinMax(T entry) {
        yMin = Math.min(yMin, entry.getY());
        yMax = Math.max(yMax, entry.getY());
        xMin = Math.min(xMin, entry.getX());
        xMax = Math.max(xMax, entry.getX());
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    /** The first colour, the one a single-coloured series is drawn in. */
    @Override
    public int getColor() {
        return colors.get(0);
    }

    /** The colour of the entry at [index]; the colours repeat when there are fewer colours than entries. */
    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    /** Draws the whole series in [color]. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** One colour an entry, in the entries' order. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }
}
