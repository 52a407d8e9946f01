/*
 * Inflates the simple status list item layout under an optional parent and binds its one required
 * child, a OneLineView cell. With a single lookup no labeled block is needed. The missing id is
 * looked up directly and reported in a NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.ecwid.android.general.base.views.OneLineView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SimpleStatusListItemBinding implements ViewBinding {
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

  @NonNull
  public static SimpleStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the caller adds the root to a parent itself; parent, which may be
    // null, is used only for layout parameters.
    View root = inflater.inflate(LayoutIds.view_simple_status_list_item, parent, false);

    // The search for the cell starts from root; a null result means the layout has no view with
    // this id.
    OneLineView cell = (OneLineView) ViewBindings.findChildViewById(root, R.id.view_status_list_item_cell);
    if (cell == null) {
      String missingId = root.getResources().getResourceName(R.id.view_status_list_item_cell);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a FrameLayout.
    return new SimpleStatusListItemBinding((FrameLayout) root, cell);
  }
}
