/*
 * Keeps a FrameLayout root with a OneLineTitleEditView and a OneLineView, all passed in by the
 * caller, and returns the FrameLayout from getRoot.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ecwid.android.general.base.views.OneLineTitleEditView;
import com.ecwid.android.general.base.views.OneLineView;

import androidx.viewbinding.ViewBinding;

public final class OneLineEditBinding implements ViewBinding {
  @NonNull
  public final OneLineView accessDeniedWarningView;

  @NonNull
  public final OneLineTitleEditView accountNameWidget;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The edit view comes before the plain OneLineView in the parameter list, the reverse of the
   * field order. Their differing types make a swap a compile error.
   */
  public OneLineEditBinding(@NonNull FrameLayout rootView,
      @NonNull OneLineTitleEditView accountNameWidget,
      @NonNull OneLineView accessDeniedWarningView) {
    this.rootView = rootView;
    this.accessDeniedWarningView = accessDeniedWarningView;
    this.accountNameWidget = accountNameWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
