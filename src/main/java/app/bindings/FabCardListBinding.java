/*
 * Bundles a FrameLayout root with a floating action button and a card list widget, so callers get
 * typed access to both children and can hand the root to a parent.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;

public final class FabCardListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final CardListWidget cardList;

  /**
   * Keeps only the root, the action button and the card list in final fields; getRoot below
   * returns that root frame.
   */
  public FabCardListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull FloatingActionButton actionButton, @NonNull CardListWidget cardList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardList = cardList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
