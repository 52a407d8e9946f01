/*
 * Wraps a FrameLayout root and a LinearLayout content container in final fields; getRoot returns
 * the frame.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final LinearLayout contentLayout;

  // hintText and errorLayout are accepted but not kept.
  public FrameBinding(FrameLayout rootView, TextView hintText,
                       FrameLayout errorLayout, LinearLayout contentLayout){
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    // Returns the outer FrameLayout rather than contentLayout.
    return rootView;
  }
}
