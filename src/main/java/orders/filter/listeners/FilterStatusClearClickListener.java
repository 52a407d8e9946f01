/*
 * On click, applies the click lock to the clicked view and then asks the status chip group to
 * remove its more chip.
 */
package orders.filter.listeners;

import android.view.View;

import com.ecwid.android.ui.orders.filterorders.view.FilterStatusChipViewGroup;

import app.search.ButtonBinder;

public final class FilterStatusClearClickListener implements View.OnClickListener {
  public final FilterStatusChipViewGroup group;

  public FilterStatusClearClickListener(FilterStatusChipViewGroup group) {
    this.group = group;
  }

  @Override
  public final void onClick(View view) {
    ButtonBinder.applyClickLock(view);
    group.removeMoreChip();
  }
}
