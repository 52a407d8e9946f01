/*
 * Binds a NestedScrollView root, a second NestedScrollView and a nested ContentBinding, whose own
 * fields give access to the inner views.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import bindings.ContentBinding;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  public final ContentBinding body;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollViewNesetedContainerResend;

  /**
   * Both scroll views share a type, so rootView must come first; getRoot returns it, not
   * scrollViewNesetedContainerResend.
   */
  public NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull ContentBinding body,
      @NonNull NestedScrollView scrollViewNesetedContainerResend) {
    this.rootView = rootView;
    this.body = body;
    this.scrollViewNesetedContainerResend = scrollViewNesetedContainerResend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
