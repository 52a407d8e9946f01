/*
 * Keeps a LinearLayout root together with two further LinearLayouts, middle and bottom, as final
 * fields set once by the constructor; getRoot returns the outer one.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearGroupBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout middleLayout;

  public final LinearLayout bottomLayout;

  public LinearGroupBinding(LinearLayout rootView, LinearLayout middleLayout,
      LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }


}
