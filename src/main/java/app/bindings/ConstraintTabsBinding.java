/*
 * Keeps references to a ConstraintLayout root, a frame container placed in it and a TabLayout, so
 * code can fill the frame and drive the tabs without looking either up by id.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TabLayout sectionTabs;

  /**
   * Stores the views as given; getRoot returns the ConstraintLayout for attaching or setting as
   * content.
   */
  public ConstraintTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull TabLayout sectionTabs) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.sectionTabs = sectionTabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
