/*
 * Applies the click lock to the stored chip rather than the clicked view. It then passes the
 * group's currently checked item, which may be null, to the group's custom-range click callback
 * when one is set.
 */
package orders.filter.listeners;

import android.view.View;

import com.ecwid.android.ui.orders.filterorders.view.FilterDateChipViewGroup;
import com.google.android.material.chip.Chip;

import app.search.ButtonBinder;

import kotlin.jvm.functions.Function1;

public final class FilterDateSelectListener implements View.OnClickListener {
  public final Chip chip;
  public final FilterDateChipViewGroup group;

  public FilterDateSelectListener(FilterDateChipViewGroup group, Chip chip) {
    this.chip = chip;
    this.group = group;
  }

  @Override
  public final void onClick(View view) {
    ButtonBinder.applyClickLock(chip);
    Function1 listener = group.getCustomRangeClickListener();
    if (listener != null) listener.invoke(group.getCheckedItem());
  }
}
