/*
 * Notifies the status chip group's change listener on every checked-state change of a chip it is
 * attached to. Which button changed and its new state are ignored, and a null listener skips the
 * call.
 */
package orders.filter.listeners;

import android.widget.CompoundButton;

import com.ecwid.android.ui.orders.filterorders.view.FilterStatusChipViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterStatusCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final FilterStatusChipViewGroup group;

  public FilterStatusCheckedListener(FilterStatusChipViewGroup group) {
    this.group = group;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
    Function0<Unit> listener = group.getChangeStateListener();
    if (listener != null) listener.invoke();
  }
}
