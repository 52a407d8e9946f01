/*
 * Pairs a ConstraintLayout root with a single TextView for a message; both come from the caller,
 * and getRoot hands back the layout.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView notSupportedMessage;

  /**
   * Both arguments are required; the class performs no view lookup of its own.
   */
  public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notSupportedMessage) {
    this.rootView = rootView;
    this.notSupportedMessage = notSupportedMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
