/*
 * Holds a FrameLayout root with a CardListWidget and a RecyclerView. The views are supplied
 * ready-made and stored unchanged, and getRoot returns the root.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.uikit.widgets.CardListWidget;

import androidx.viewbinding.ViewBinding;

public final class CardListSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardListWidget cardList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order puts recyclerView before cardList; their types differ, so swapped arguments
   * fail to compile.
   */
  public CardListSectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CardListWidget cardList) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
