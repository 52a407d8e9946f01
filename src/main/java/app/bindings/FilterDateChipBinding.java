package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Binds view_date_chip, merged into its view group: the chips, the picked date and the title with its container.
 * The date listener reaches them as chipContainer, dateText and contentLayout.
 */
public final class FilterDateChipBinding implements ViewBinding {

    public final ViewGroup rootView;

    public final ChipGroup chipGroup;

    public final ChipGroup chipContainer;

    public final TextView date;

    public final TextView dateText;

    public final TextView title;

    public final LinearLayout titleContainer;

    public final LinearLayout contentLayout;

    public FilterDateChipBinding(ViewGroup rootView, ChipGroup chipGroup, TextView date, TextView title,
                                 LinearLayout titleContainer) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.chipContainer = chipGroup;
        this.date = date;
        this.dateText = date;
        this.title = title;
        this.titleContainer = titleContainer;
        this.contentLayout = titleContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
