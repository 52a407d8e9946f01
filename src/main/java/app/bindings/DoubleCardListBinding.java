/*
 * Binds a layout whose root is itself a CardListWidget and which holds a second CardListWidget
 * plus a RecyclerView.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.uikit.widgets.CardListWidget;

import androidx.viewbinding.ViewBinding;

public final class DoubleCardListBinding implements ViewBinding {
  @NonNull
  public final CardListWidget cardList;

  @NonNull
  public final CardListWidget rootView;

  @NonNull
  public final RecyclerView twoFactorCodesRecyclerView;

  /**
   * rootView and cardList share the CardListWidget type, so passing them in the wrong order still
   * compiles. getRoot returns whatever was passed first.
   */
  public DoubleCardListBinding(@NonNull CardListWidget rootView,
      @NonNull CardListWidget cardList,
      @NonNull RecyclerView twoFactorCodesRecyclerView) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.twoFactorCodesRecyclerView = twoFactorCodesRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
