/*
 * Pairs a LinearLayout root with a single ImageButton so the button can get listeners without a
 * lookup.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearImageButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Keeps the root and the image button in final fields for later use.
   */
  public LinearImageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
