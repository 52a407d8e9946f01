/*
 * Reacts to a date-filter chip being checked or unchecked. It stores this chip's range as the
 * group's checked item, or clears it, and resets the custom-range chip when another range replaces
 * a custom one. It then refreshes the date text and, with a top title, the content orientation.
 * The group's change listener is told last.
 */
package orders.filter.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ecwid.android.data.orders.objects.OrdersDateFilter;
import com.ecwid.android.ui.orders.filterorders.view.FilterDateChipViewGroup;
import com.google.android.material.chip.Chip;

import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.dates.ShortRangeKt;
import app.bindings.FilterDateChipBinding;
import app.di10.AppResources;
import com.ionos.ecommerce.R;
import orders.filter.FilterDateChipItem;

public final class FilterDateCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final FilterDateChipViewGroup group;
  public final FilterDateChipItem range;

  public FilterDateCheckedListener(FilterDateChipViewGroup group, FilterDateChipItem range) {
    this.group = group;
    this.range = range;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
    FilterDateChipViewGroup viewGroup = group;
    FilterDateChipItem checkedItem = group.getCheckedItem();
    // Type of the item checked before this change; it must be read before setCheckedItem replaces
    // it.
    OrdersDateFilter wasCustomRange = checkedItem != null ? checkedItem.type : null;
    viewGroup.setCheckedItem(newState ? range : null);
    FilterDateChipBinding binding = viewGroup.binding;

    // Runs only when a chip is newly checked while a custom range was selected. Each custom-range
    // chip goes back to its default label, unchecked and not checkable.
    if (wasCustomRange == OrdersDateFilter.CUSTOM_RANGE && newState) {
      ViewGroup layout = binding.chipContainer;
      int i = 0;
      int index = 0;
      while (i < layout.getChildCount()) {
        int temp = index;
        index++;
        View child = layout.getChildAt(i);
        if (child == null) throw new IndexOutOfBoundsException();

        if (temp < 0) CollectionsKt.throwIndexOverflow();

        // The i-th child is paired with the i-th entry of group.items, so the chip order and the
        // item list order must match.
        FilterDateChipItem item = group.items.get(temp);
        if (FilterDateChipViewGroup.Companion.isCustomRange(item)) {
          Chip chip = child instanceof Chip ? (Chip) child : null;
          if (chip != null) {
            chip.setText(AppResources.INSTANCE
                .getString(R.string.OrderList_FilterOrders_FilterName_CustomDates));
            chip.setChecked(false);
            chip.setCheckable(false);
          }
        }

        i = ++i;
      }
    }

    FilterDateChipItem checked = group.getCheckedItem();
    String dateText = null;
    // Text is built only when the now-checked item has both dates; otherwise null is set below,
    // clearing the label.
    if ((checked != null ? checked.from : null) != null && (checked != null ? checked.to : null) != null) {
      dateText = FilterDateChipViewGroup.Companion.formatDateRange(checked.from, checked.to);
    }

    // Elapsed milliseconds are compared with SHORT_RANGE: a range at least that long stacks the
    // content vertically, while shorter, open-ended or cleared ranges stay horizontal.
    if (group.titleVisibleOnTop) {
      Date from = checked != null ? checked.from : null;
      Date to = checked != null ? checked.to : null;
      boolean isVertical = false;
      if (from != null && to != null) {
        long delta = to.getTime() - from.getTime();
        if (delta >= ShortRangeKt.getSHORT_RANGE()) isVertical = true;
      }
      binding.contentLayout.setOrientation(isVertical ? LinearLayout.VERTICAL
          : LinearLayout.HORIZONTAL);
    }
    binding.dateText.setText(dateText);

    // Notified after all view updates, so the listener sees the final checked item and text.
    Function0<Unit> listener = group.getChangeStateListener();
    if (listener != null) {
      listener.invoke();
    }
  }
}
