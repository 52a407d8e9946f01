package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting:MPAndroidChart, not served here): the line of data
 * set colours and labels that a chart draws under its content.
 */
public class Legend extends ComponentBase {
}
