/*
 * Wraps a FilterStatusChipViewGroup root that holds a ChipGroup and an empty-state TextView, so
 * code can add chips to the group and show or hide the text without id lookups.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ecwid.android.ui.orders.filterorders.view.FilterStatusChipViewGroup;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBinding;

public final class FilterStatusChipsBinding implements ViewBinding {
  @NonNull
  public final FilterStatusChipViewGroup rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView emptyText;

  /**
   * Assigns the three views as passed in; nothing here checks them for null or links them to each
   * other.
   */
  public FilterStatusChipsBinding(@NonNull FilterStatusChipViewGroup rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
