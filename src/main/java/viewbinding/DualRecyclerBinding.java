/*
 * Binds two RecyclerViews: the root is itself a list and secondaryList is a second one. getRoot
 * returns the root list.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DualRecyclerBinding implements androidx.viewbinding.ViewBinding {
  public final RecyclerView root;

  public final RecyclerView secondaryList;

  public DualRecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView secondaryList) {
    this.root = root;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
