/*
 * Holds direct references to a card list root, a second card list inside it and a recycler view,
 * so callers can use them without repeated id lookups.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.uikit.widgets.CardListWidget;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final CardListWidget rootView;

  @NonNull
  public final CardListWidget secondCardList;

  @NonNull
  public final RecyclerView recyclerView;

  public CardListBinding(@NonNull CardListWidget rootView,
      @NonNull CardListWidget secondCardList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.secondCardList = secondCardList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
