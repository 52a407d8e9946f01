/*
 * Holds a LinearLayout root and the RecyclerView inside it, both supplied by the caller; getRoot
 * returns the LinearLayout.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the RecyclerView is exposed beside the root, so its adapter and layout manager are set
   * through this field.
   */
  @NonNull
  public final RecyclerView twoFactorCodesRecyclerView;

  public LinearRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView twoFactorCodesRecyclerView) {
    this.rootView = rootView;
    this.twoFactorCodesRecyclerView = twoFactorCodesRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
