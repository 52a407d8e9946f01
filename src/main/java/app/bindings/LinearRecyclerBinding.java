package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import n9.a_2;

/**
 * Holds only the recycler. getRoot returns the enclosing LinearLayout, which is what callers
 * attach to a parent.
 */
public final class LinearRecyclerBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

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
