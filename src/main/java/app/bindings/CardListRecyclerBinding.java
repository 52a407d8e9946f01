/*
 * Wraps an inflated layout whose FrameLayout root contains a CardListWidget and a RecyclerView.
 * The constructor only stores the three views it is given, and getRoot exposes the FrameLayout for
 * attaching to a parent.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.uikit.widgets.CardListWidget;

import androidx.viewbinding.ViewBinding;

public final class CardListRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardListWidget twoFactorCodesList;

  @NonNull
  public final RecyclerView twoFactorCodesRecyclerView;

  /**
   * Arguments come as root, then RecyclerView, then CardListWidget, which is not the order of the
   * fields above.
   */
  public CardListRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView twoFactorCodesRecyclerView,
      @NonNull CardListWidget twoFactorCodesList) {
    this.rootView = rootView;
    this.twoFactorCodesList = twoFactorCodesList;
    this.twoFactorCodesRecyclerView = twoFactorCodesRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
