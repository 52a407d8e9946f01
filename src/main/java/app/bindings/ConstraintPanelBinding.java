/*
 * Groups a ConstraintLayout root with an inner ConstraintLayout and a TextView as final fields set
 * once by the constructor; getRoot exposes the outer layout.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public ConstraintPanelBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    // Returns the outer layout rather than contentLayout.
    return rootView;
  }


}
