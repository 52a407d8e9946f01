/*
 * Ties a SwipeLayout root to two nested bindings, one for the row content and one for the swipe
 * actions; each nested binding exposes its own views.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  public final DualLinearBinding content;

  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final SwipeActionsBinding swipeActionsMobile;

  /**
   * getRoot returns only the SwipeLayout; reach the inner views through content and
   * swipeActionsMobile.
   */
  public SwipeItemBinding(@NonNull SwipeLayout rootView,
      @NonNull DualLinearBinding content, @NonNull SwipeActionsBinding swipeActionsMobile) {
    this.rootView = rootView;
    this.content = content;
    this.swipeActionsMobile = swipeActionsMobile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
