package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handles to the actions that a swiped option value reveals: delete and set as default.
 */
public final class SwipeActionsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout setDefaultLayout;

  public SwipeActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout setDefaultLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.setDefaultLayout = setDefaultLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
