package app.reports.view;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * A bar data set that uses the first color for entries whose value is 1
 * and the second color for all other entries.
 **/
public final class ColoredBarDataSet extends BarDataSet
{

    @Override
    public final int getColor(int index)
    {
        // Needs at least two colors set. The exact float compare sends 1.0 to the first color and
        // every other value, even 0.999, to the second.
        Number colorUsed = getEntryForIndex(index).getY() == 1.0F ? (Number)getColors().get(0)
                : (Number)getColors().get(1);

        return colorUsed.intValue();
    }

    @Override
    public final int getEntryIndex(BarEntry e) {
        return super.getEntryIndex(e);
    }

    public ColoredBarDataSet(List yVals, String label) {
        super(yVals, label);
    }
}
