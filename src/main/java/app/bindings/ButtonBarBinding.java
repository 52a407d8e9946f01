/*
 * Holds a LinearLayout root and the single MaterialButton inside it as final fields, so callers
 * reach both without looking them up; getRoot returns that root.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton actionButton;

  public ButtonBarBinding(LinearLayout rootView,
      MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }


}
