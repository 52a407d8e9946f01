package orders.filter.listeners;

import android.widget.CompoundButton;

import com.ecwid.android.ui.orders.filterorders.view.FilterDateChipViewGroup;
import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stops the chip from being unchecked while the group's checked item is a custom range. Every
 * check change, allowed or reverted, is then reported to the group's change listener.
 */
public final class FilterDateToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final FilterDateChipViewGroup group;
  public final Chip chip;

  public FilterDateToggleListener(FilterDateChipViewGroup group, Chip chip) {
    this.group = group;
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
    // An uncheck is undone by checking the chip again, so the change listener invoked below sees
    // the chip still checked.
    if (!newState && FilterDateChipViewGroup.Companion.isCustomRange(group.getCheckedItem())) {
      chip.setChecked(true);
    }
    Function0<Unit> listener = group.getChangeStateListener();
    if (listener != null) listener.invoke();
  }
}
