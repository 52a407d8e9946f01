package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di10.LayoutIds;
import app.di10.ViewIds;
import com.ecwid.android.general.base.views.OneLineView;
import io.sentry.hints.o_2;
import n9.a_2;

public final class SimpleStatusListItemBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OneLineView cell;

  public SimpleStatusListItemBinding(@NonNull FrameLayout rootView, @NonNull OneLineView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params because attachToRoot is false, so the caller must add
   * getRoot() itself.
   */
  @NonNull
  public static SimpleStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(LayoutIds.view_simple_status_list_item, parent, false);

    OneLineView cell = (OneLineView) o_2.a(ViewIds.view_status_list_item_cell, root);
    // With only one required view, the id is used directly instead of the labeled block used by
    // the larger bindings.
    if (cell == null) {
      String missingId = root.getResources().getResourceName(ViewIds.view_status_list_item_cell);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new SimpleStatusListItemBinding((FrameLayout) root, cell);
  }
}
